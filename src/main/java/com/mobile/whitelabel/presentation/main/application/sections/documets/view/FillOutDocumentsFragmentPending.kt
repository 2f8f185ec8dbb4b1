package com.mobile.whitelabel.presentation.main.application.sections.documets.view

import android.os.Bundle

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import backpress.addBackPressCallback

import com.mobile.whitelabel.base.files.BaseFileViewFragment
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.databinding.FragmentFilledOutDocumentsBinding
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.tenantcloud.tenant.R

import documents.FillOutDocumentsAction
import documents.FillOutDocumentsCallback
import documents.FillOutDocumentsViewModel

import java.lang.ref.WeakReference

import permissions.PermissionManager

import kotlinx.coroutines.launch

/**
 * Shows the application's filled-out documents as downloadable attachments, with the file count in
 * the toolbar title.
 */
class FillOutDocumentsFragmentPending : BaseFileViewFragment<FragmentFilledOutDocumentsBinding, FillOutDocumentsViewModel>(
    FillOutDocumentsViewModel::class
) {

    override var permissionManager: PermissionManager = PermissionManager(WeakReference(this))

    val attachmentAdapter: AttachmentAdapter by lazy(FillOutDocumentsAction(this, 0))


    fun updateTitle() {
        // The count is read from the current file list value. It is set once during setup and
        // again on every list emission, so the title follows downloads.
        requireBinding().includedToolbar.tvTitleToolbar.text =
            "${getString(R.string.filled_out_documents)}(${requireViewModel().getFileList.value.size})"
    }

    override fun getData() {
        // The list is built against the app's private files directory and the view model's
        // download progress list.
        requireViewModel().getListOfFiles(requireActivity().filesDir, requireViewModel().downloadProgressList)
    }
    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        val viewModel = requireViewModel()
        // Without application data the screen runs its cleared action
        if (viewModel.applicationData.applicationData == null) {
            FillOutDocumentsAction(this, 1).invoke()
        }

        // Missing filled-out documents become an empty mutable list, so the screen and title show
        // zero files instead of failing. Each remote entry is wrapped to be downloaded on demand.
        requireViewModel().baseFileList = requireViewModel(
            .applicationData
            .filledOutDocuments
            ?.map { AttachmentData.RemoteFileToDownload(it) }
            ?.toMutableList()
            ?: mutableListOf())


        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            // The view model handles back first. The activity finishes only when it reports the
            // press as unhandled.
            if (!requireViewModel().onBackPressed()) requireActivity().finish()
        }
        updateTitle()


        requireBinding().includedToolbar.imvBackToolbar.setOnClickListener(FillOutDocumentsCallback(this, 0))

        // The Edit option is shown only when payment is required. Otherwise it is hidden
        // explicitly, so it is never left visible.
        if(requireViewModel().applicationData.isPaymentRequired) {
            requireBinding().includedToolbar.option.apply {
                isVisible = true
                text = getString(R.string.edit)
                setOnClickListener(FillOutDocumentsCallback(this@FillOutDocumentsFragmentPending, 1))
            }
        } else {
            requireBinding().includedToolbar.option.isVisible = false
        }
        requireBinding().rvFiles.itemAnimator = null
        requireBinding().rvFiles.adapter = attachmentAdapter

        // Collection runs in the view lifecycle scope and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            requireViewModel().getFileList.collect {
                updateTitle()
            }
        }
    }
}
