package com.mobile.whitelabel.presentation.main.application.sections.documets.edit

import android.os.Bundle
import backpress.addBackPressCallback
import com.mobile.whitelabel.base.extension.attachFile
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.files.BaseFileUploadFragment
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.databinding.FragmentDocumentsToFillOutBinding
import com.mobile.whitelabel.databinding.ListItemDocumentBinding
import com.mobile.whitelabel.enums.ExtTypes
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.enums.ProgressType
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.tenantcloud.tenant.R
import app.documents.fillout.DocumentsToFillOutViewModel
import permissions.PermissionManager
import java.lang.ref.WeakReference

class DocumentsToFillOutViewFragmentPending : BaseFileUploadFragment<FragmentDocumentsToFillOutBinding, DocumentsToFillOutViewModel>(
    viewModelClass = DocumentsToFillOutViewModel::class
) {

    /**
     * The fragment is held through a WeakReference, so the permission manager does not keep it in
     * memory.
     */
    override var permissionManager: PermissionManager = PermissionManager(WeakReference(this))

    private val attachmentAdapter by lazy {
        AttachmentAdapter(
            context = requireActivity(),
            inflateBinding = ListItemDocumentBinding::inflate,
            onClickCallback = { model ->
                if (getUploadsSize(FileTypes.DOWNLOAD) > 0) {
                    return@AttachmentAdapter
                }
                if (model.isEmptyState) {
                    requireActivity().attachFile(
                        extTypes = listOf(
                            ExtTypes.IMAGE,
                            ExtTypes.PDF,
                            ExtTypes.DOCUMENT
                        ),
                        fileType = FileTypes.UPLOAD
                    )
                } else {
                    if (model.displayName.isNullOrEmpty()) {
                        requireActivity().attachFile(
                            extTypes = listOf(
                                ExtTypes.IMAGE,
                                ExtTypes.PDF,
                                ExtTypes.DOCUMENT
                            ),
                            fileType = FileTypes.UPLOAD
                        )
                    } else {
                        // Any other item is opened for viewing, and the loading state is shown
                        // while its content loads.
                        viewDocument(model)
                        toggleProgressType(ProgressType.LOADING_CONTENT)
                    }
                }
            }
        )
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        if (requireViewModel().applicationDataViewModel.application == null) {
            DocumentsToFillOutViewFragmentDirections
                .actionDocumentsToFillOutViewFragmentToApplicationSectionsRootFragment().toEntry()
        }
        val viewModel = requireViewModel()
        val applicationData = viewModel.applicationDataViewModel
        // The list is seeded from the documents to fill out that match documentsFilter. Without
        // application details it starts from an empty mutable list.
        viewModel.baseFileList = applicationData.applicationDetails?.getDocumentsToFillOut(applicationData.documentsFilter) ?: mutableListOf()
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            requireViewModel().menuItem = null
        }

        requireBinding().toolbar.txtToolbarTitle.text = getString(R.string.documents_to_fill_out)
        requireBinding().toolbar.ibLeft.setOnClickListener {
            requireViewModel().menuItem = null
        }

        // Animations are disabled so that rows replaced by each setData call are redrawn without
        // them.
        requireBinding().dataList.itemAnimator = null
        requireBinding().dataList.adapter = attachmentAdapter

        collectFlowSafely {
            // Emissions that arrive while the fragment is not visible are dropped, and the adapter
            // is not touched.
            if (this@DocumentsToFillOutViewFragmentPending.isVisible) {
                attachmentAdapter.data = this.map { item -> item.toAttachmentModel() }
            }
        }

        click(requireBinding().bottomNavigation.back, 300L) {
            requireViewModel().menuItem = null
        }

        click(requireBinding().bottomNavigation.save, 300L) {
            saveFile()
        }

        // Only a true result sets requireBaseInfo and returns to the sections root. A false result
        // leaves the screen open.
        requireViewModel().resultLiveData.observe(viewLifecycleOwner) {
            if (it) {
                requireViewModel().requireBaseInfo = true
                DocumentsToFillOutViewFragmentDirections
                    .actionDocumentsToFillOutViewFragmentToApplicationSectionsRootFragment().toEntry()
            }
        }
    }
    override fun getData() {
        // Files are listed from the app's private filesDir together with the current download
        // progress list.
        requireViewModel().getListOfFiles(requireActivity().filesDir, requireViewModel().downloadProgressList)
    }

    override fun getUploadsSize(fileType: FileTypes): Int {
        return getUploadFiles()
    }

    override fun deleteRemote(file: AttachmentData) {
        // Deleting a remote file here only removes it from the upload list.
        removeItemFromUpload(file)
    }

    override fun onDestroyView() {
        // This runs on every view destruction, including configuration changes, so uploading does
        // not outlive the view.
        requireViewModel().cancelAllUploading()
        super.onDestroyView()
    }
}
