/*
 * Shows a transaction's attachments. The argument list is turned into RemoteFileToDownload
 * entries, stored in the view model's baseFileList, and the adapter is filled from each emission
 * of getFileList. getData asks the view model to build the list against the app's filesDir.
 * showFiles sets the adapter items directly. super.onViewReady runs first, so the base class's
 * setup comes before this fragment's own.
 */
package com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details.attachments

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import attachments3.AttachmentsTransactionFragmentArgs
import attachments3.AttachmentsViewModel
import com.mobile.whitelabel.base.files.BaseFileViewFragment
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory
import com.mobile.whitelabel.databinding.FragmentAttachmentsViewBinding
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.tenantcloud.tenant.R
import kotlinx.coroutines.launch
import permissions.PermissionManager

class AttachmentsTransactionFragment :
    BaseFileViewFragment<FragmentAttachmentsViewBinding, AttachmentsViewModel>(AttachmentsViewModel::class) {

    /**
     * Created with this fragment at construction, before any view exists.
     */
    override var permissionManager = PermissionManager(this)

    private val argsLazy = navArgs<AttachmentsTransactionFragmentArgs>()
    /**
     * Lazy, so the adapter and its delegates are built on first use, in onViewReady, rather than
     * during construction.
     */
    val adapter by lazy { AttachmentAdapter(AttachmentDelegatesFactory(this).build()) }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        // Each argument item is wrapped through the RemoteFileToDownload constructor. This happens
        // before collection starts, so the view model already holds the files when the flow is
        // first read.
        requireViewModel().baseFileList =
            argsLazy.value.list.map(AttachmentData::RemoteFileToDownload).toMutableList()

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        with(requireBinding()) {
            toolbar.title.setText(getString(R.string.attachments))
            toolbar.backButton.setOnClickListener { findNavController().popBackStack() }
            toolbar.option.isVisible = false
            // With no item animator, a replaced list is not animated when rows change.
            attachmentList.itemAnimator = null
            attachmentList.adapter = adapter
        }

        // Collection is tied to the view's lifecycle, so it is cancelled when the view is
        // destroyed. Each emission replaces all items.
        viewLifecycleOwner.lifecycleScope.launch {
            requireViewModel().getFileList.collect { adapter.items = it }
        }
    }

    override fun getData() {
        // Passes the app's private files directory and a new, empty list on every call.
        requireViewModel().getListOfFiles(requireActivity().filesDir, mutableListOf())
    }

    /** The files as AttachmentsLoader collects them from the view model. */
    fun showFiles(files: List<AttachmentData>) { adapter.items = files }
}
