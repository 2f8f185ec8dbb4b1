package com.mobile.whitelabel.presentation.main.application.sections.documets.edit

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.attachments.AttachmentHeaderBinder
import app.documents.fillout.DocumentsToFillOutHandler
import app.documents.fillout.DocumentsToFillOutViewModel
import app.documents.fillout.SubmitDocumentsCoroutine
import backpress.addBackPressCallback
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.files.BaseFileUploadFragment
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory
import com.mobile.whitelabel.databinding.FragmentDocumentsToFillOutBinding
import com.mobile.whitelabel.databinding.ItemCategoryAttachmentsBinding
import com.mobile.whitelabel.databinding.ItemFilesHeaderBinding
import com.mobile.whitelabel.databinding.LayoutInfoPanelBinding
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.media.FileLimit
import com.tenantcloud.tenant.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import permissions.PermissionManager
import java.lang.ref.WeakReference

/**
 * The documents the landlord asks to be downloaded, filled out and uploaded again. Save sends the
 * uploaded files and completes the section (SubmitDocumentsCoroutine); the result moves on to the
 * next section (DocumentsToFillOutHandler type 1).
 */
class DocumentsToFillOutViewFragment :
    BaseFileUploadFragment<FragmentDocumentsToFillOutBinding, DocumentsToFillOutViewModel>(
        DocumentsToFillOutViewModel::class
    ) {

    /**
     * The fragment is held through a WeakReference, so the permission manager does not keep it in
     * memory.
     */
    override var permissionManager: PermissionManager = PermissionManager(WeakReference(this))

    /** The explanation, the section headers (the upload one with its add button) and the file rows. */
    private val attachmentAdapter by lazy {
        AttachmentAdapter(
            AttachmentDelegatesFactory(
                this,
                this,
                listOf(infoDelegate(), defaultHeaderDelegate(), uploadHeaderDelegate()),
            ).build()
        )
    }

    /** The files the upload section holds now; set when its add button is tapped. */
    override fun getUploadsSize(fileType: FileTypes): Int = uploadFiles

    override fun getData() =
        requireViewModel().getListOfFiles(requireActivity().filesDir, requireViewModel().downloadProgressList)

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        val viewModel = requireViewModel()
        val sections = viewModel.applicationDataViewModel
        if (sections.application == null) {
            DocumentsToFillOutHandler(this, 0)(Unit)
        }
        // Without application details the list starts empty.
        viewModel.baseFileList = sections.application?.getDocumentsToFillOut(sections.moshi) ?: mutableListOf()
        viewModel.updateFileList()

        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            DocumentsToFillOutHandler(this@DocumentsToFillOutViewFragment, 0)(Unit)
        }
        requireBinding().toolbar.title.text = getString(R.string.documents_to_fill_out)
        click(requireBinding().toolbar.cancel, 300L) { DocumentsToFillOutHandler(this, 0)(Unit) }

        // Animations are disabled so that rows replaced by each update are redrawn without them.
        requireBinding().dataList.itemAnimator = null
        requireBinding().dataList.adapter = attachmentAdapter

        // Save is enabled while every section has its minimum of files and no upload is pending.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getFileList.collectLatest {
                attachmentAdapter.items = it
                requireBinding().bottomNavigation.save.isEnabled = it.all { item -> item.checkIfSectionDone() }
            }
        }

        click(requireBinding().bottomNavigation.back, 300L) { DocumentsToFillOutHandler(this, 0)(Unit) }
        click(requireBinding().bottomNavigation.save, 300L) {
            startProgress()
            viewModel.viewModelScope.launch { SubmitDocumentsCoroutine(viewModel).submit() }
        }

        viewModel.resultLiveData.observe(viewLifecycleOwner) { DocumentsToFillOutHandler(this, 1)(it) }
    }

    override fun onDestroyView() {
        // This runs on every view destruction, including configuration changes, so uploading does
        // not outlive the view.
        requireViewModel().cancelAllUploading()
        super.onDestroyView()
    }

    /** The explanation above the documents. */
    private fun infoDelegate() =
        adapterDelegateViewBinding<AttachmentData.InfoToAttachment, AttachmentData, LayoutInfoPanelBinding>(
            { inflater, parent -> LayoutInfoPanelBinding.inflate(inflater, parent, false) }
        ) {
            bind { binding.infoPanelText.text = getString(item.id) }
        }

    /** The header of the documents to download. */
    private fun defaultHeaderDelegate() =
        adapterDelegateViewBinding<AttachmentData.HeaderInfoDefault, AttachmentData, ItemFilesHeaderBinding>(
            { inflater, parent -> ItemFilesHeaderBinding.inflate(inflater, parent, false) }
        ) {
            bind { binding.fileTypeName.text = getString(item.id) }
        }

    /** The upload section's header; its add button picks files, up to the section's limit. */
    private fun uploadHeaderDelegate() =
        adapterDelegateViewBinding<AttachmentData.HeaderInfo, AttachmentData, ItemCategoryAttachmentsBinding>(
            { inflater, parent -> ItemCategoryAttachmentsBinding.inflate(inflater, parent, false) }
        ) {
            bind {
                val header = item
                AttachmentHeaderBinder.bindHeader(binding, header) { category, _, limit ->
                    uploadFiles = header.filesAmount
                    fileLimits = listOf(FileLimit(FileTypes.OTHER, category, limit ?: 0))
                    showMediaChooserDialog()
                }
            }
        }
}
