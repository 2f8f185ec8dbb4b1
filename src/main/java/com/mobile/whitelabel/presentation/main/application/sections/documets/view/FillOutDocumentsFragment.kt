package com.mobile.whitelabel.presentation.main.application.sections.documets.view

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import backpress.addBackPressCallback
import com.mobile.whitelabel.base.files.BaseFileViewFragment
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory
import com.mobile.whitelabel.databinding.FragmentFilledOutDocumentsBinding
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.tenantcloud.tenant.R
import documents.FillOutDocumentsObserver
import documents.FillOutDocumentsViewModel
import kotlinx.coroutines.launch
import permissions.PermissionManager
import java.lang.ref.WeakReference

/**
 * Shows the application's filled-out documents as downloadable attachments, with the file count in
 * the toolbar title.
 */
class FillOutDocumentsFragment : BaseFileViewFragment<FragmentFilledOutDocumentsBinding, FillOutDocumentsViewModel>(
    FillOutDocumentsViewModel::class
) {

    override var permissionManager: PermissionManager = PermissionManager(WeakReference(this))

    val attachmentAdapter: AttachmentAdapter by lazy { AttachmentAdapter(AttachmentDelegatesFactory(this).build()) }

    fun updateTitle() {
        // The count is read from the current file list value. It is set once during setup and
        // again on every list emission (EventCollector case 4), so the title follows downloads.
        requireBinding().toolbar.title.text =
            "${getString(R.string.filled_out_documents)}(${requireViewModel().getFileList.value.size})"
    }

    override fun getData() {
        // The list is built against the app's private files directory and the view model's
        // download progress list.
        requireViewModel().getListOfFiles(requireActivity().filesDir, requireViewModel().downloadProgressList)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        val sections = requireViewModel().applicationDataViewModel
        // Without application data the screen closes
        if (sections.application == null) {
            findNavController().popBackStack()
        }

        // Missing filled-out documents become an empty mutable list, so the screen and title show
        // zero files instead of failing. Each remote entry is wrapped to be downloaded on demand.
        requireViewModel().baseFileList = sections.application
            ?.getFilledDocuments()
            ?.map { file ->
                // The download needs the file's url, resolved as for the documents to fill out.
                file.fileUrl = file.getFileUrl(sections.moshi)
                AttachmentData.RemoteFileToDownload(file, true)
            }
            ?.toMutableList()
            ?: mutableListOf()
        requireViewModel().updateFileList()

        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        updateTitle()
        requireBinding().toolbar.backButton.setOnClickListener { findNavController().popBackStack() }

        // The Edit option (back to the documents to fill out) shows only while the application can
        // still be edited; otherwise it is hidden explicitly, so it is never left visible.
        if (sections.isDraft()) {
            requireBinding().toolbar.option.apply {
                isVisible = true
                text = getString(R.string.edit)
                setOnClickListener { findNavController().navigate(R.id.action_to_documents_to_fill_out) }
            }
        } else {
            requireBinding().toolbar.option.isVisible = false
        }
        requireBinding().documentsList.itemAnimator = null
        requireBinding().documentsList.adapter = attachmentAdapter

        // Collects the file list while the view is at least started (FillOutDocumentsObserver).
        viewLifecycleOwner.lifecycleScope.launch { FillOutDocumentsObserver(1, this@FillOutDocumentsFragment)() }
    }
}
