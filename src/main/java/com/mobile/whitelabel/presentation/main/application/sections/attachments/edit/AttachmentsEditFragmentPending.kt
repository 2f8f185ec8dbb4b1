package com.mobile.whitelabel.presentation.main.application.sections.attachments.edit

import android.os.Bundle
import androidx.core.view.doOnNextLayout
import androidx.lifecycle.lifecycleScope
import attachments.AttachmentsEditViewModel
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.base.files.BaseFileUploadFragment
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.databinding.FragmentAttachmentsEditBinding
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.tenantcloud.tenant.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.addBackPressCallback
import permissions.PermissionManager
import java.lang.ref.WeakReference

class AttachmentsEditFragmentPending :
    BaseFileUploadFragment<FragmentAttachmentsEditBinding, AttachmentsEditViewModel>(
        AttachmentsEditViewModel::class
    ) {
    override var permissionManager: PermissionManager = PermissionManager(WeakReference(this))

    private val attachmentAdapter by lazy {
        AttachmentAdapter(
            moshi = requireViewModel().moshi,
            onError = { errorFile ->
                when (errorFile) {
                    is AttachmentData.LocalFileUploadingError -> {
                        // Only server errors offer the follow-up dialog that removes the failed
                        // file from the upload list. Any other error just shows the generic
                        // message.
                        if (errorFile.error is ServerError) {
                            showError(getString(R.string.attachments_edit_occurred_error_file))

                            show {
                                onPositive {
                                    lifecycleScope.launch {
                                        deleteRemote(errorFile)
                                    }
                                }
                            }
                        } else {
                            showError(getString(R.string.base_error))
                        }
                    }
                    is AttachmentData.LocalFileUploading -> Unit
                    else -> Unit
                }
            },
            onDelete = { file ->
                when (file) {
                    is AttachmentData.LocalFileUploading -> {
                        show {
                            titleGone()
                            message = R.string.attachments_edit_dialog_loading_file_message
                            positiveButton(R.string.attachments_edit_dialog_loading_file_cancel_button_text)
                            negativeButton(R.string.common_no)
                            icon = IconFile.Error(requireContext())
                            onPositive {
                                // Uploading is cancelled before the row is dropped, so the upload
                                // does not report back for a file that is no longer listed.
                                requireViewModel().cancelUploading(file)
                                onFileCancelledDelete(file)
                            }
                        }
                    }
                    is AttachmentData.LocalFileUploadingError, is AttachmentData.LocalFileUploaded -> {
                        show {
                            titleGone()
                            message = getString(giveResId())
                            positiveButton(R.string.common_yes)
                            negativeButton(R.string.common_no)
                            icon = IconFile.WarningTriangle(requireContext())
                            onPositive {
                                lifecycleScope.launch {
                                    // Files without a name are left untouched, because both the
                                    // delete record and the local deletion are keyed by name.
                                    file.fileName?.let {
                                        removeAndReindex(file)
                                        // Indexes are rebuilt after the next layout, so they
                                        // reflect the positions left after removal.
                                        requireBinding().dataList.doOnNextLayout {
                                            attachmentAdapter.addGrepperIndexes()
                                            attachmentAdapter.notifyDataSetChanged()
                                        }
                                        // The name is queued for deletion on save, then the local
                                        // copy is removed.
                                        requireViewModel().addFileDelete(it)
                                        deleteLocalFile(it)
                                    }
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            },
            onRetry = { errorFile ->
                when (errorFile) {
                    is AttachmentData.LocalFileUploadingError -> {
                        validateFileBeforeUpload(errorFile, true)
                    }
                    else -> Unit
                }
            },
            onOpenFullscreen = { file, _ ->
                if (file is AttachmentData.LocalFileUploaded) {
                    FullscreenFileManager.openFileFullscreen(file, this)
                }
            },
            requirePositionOf = { file ->
                requireViewModel().getFileIndex(file)
            }
        )
    }

    /**
     * The same count is returned for every file type; fileType is not consulted.
     */
    override fun getUploadsSize(fileType: FileTypes): Int {
        return uploadFiles
    }

    override fun getData() = requireViewModel().getListOfFiles(requireActivity().filesDir, requireViewModel().downloadProgressList)

    override fun deleteRemote(file: AttachmentData) {
        removeItemFromUpload(file)
    }

    override fun upload(file: AttachmentData.LocalFileUploading) {
        requireViewModel().uploadFile(requireActivity().contentResolver, file, this::checkResult)
    }

    override fun retryUpload(file: AttachmentData.LocalFileUploadingError) {
        requireViewModel().retryUpload(requireActivity().contentResolver, file, this::checkResult)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        requireViewModel().fileListExposed.observe(viewLifecycleOwner, ::onGetListOfFiles)

        // Posting a success result when there is no application gives the observer above something
        // to render. It is registered first so it receives this value.
        if (requireViewModel().applicationDataViewModel.getApplication() == null) {
            requireViewModel().setFileListValue(Res.SUCCESS(Unit))
        }

        // A missing application yields an empty, mutable list so the landlord request row can
        // still be inserted.
        val attachments: MutableList<AttachmentData> = requireViewModel().applicationDataViewModel
            .getApplication()
            ?.getEditAttachments(requireViewModel().applicationDataViewModel.moshi) ?: arrayListOf()

        // Landlord request attachments are only prepended while the application has no attachments of its own
        if (requireViewModel().applicationDataViewModel.getApplication()?.attachmentsSize ?: 0 <= 0 &&
            requireViewModel().applicationDataViewModel.getLandlordRequestAttachments().isNotNullAndEmptyAndBlank()
        ) {
            // Index 0 keeps the landlord request as the first row.
            attachments.add(0, AttachmentData.LandlordRequest(landlordRequest = requireViewModel().applicationDataViewModel.getLandlordRequestAttachments()))
        }

        // Assigned only after the optional prepend, so the view model sees the final ordering.
        requireViewModel().baseFileList = attachments

        requireActivity()
            .onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner, onBackPressedCallback = {
                onReturnBackToAttachmentsView(true)
            })

        requireBinding().toolbar.title.text = getString(R.string.attachments)
        requireBinding().toolbar.backButton.setOnClickListener {
            onReturnBackToAttachmentsView(true)
        }

        requireBinding().dataList.itemAnimator = null
        requireBinding().dataList.adapter = attachmentAdapter

        collectFlowSafely {
            attachmentAdapter.submitList(it)
        }

        requireBinding().toolbar.title.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                requireViewModel().switchPendingUploadFiles()
            }
        }

        click(requireBinding().bottomNavigation.back, 300L) {
            // With nothing in the current list the screen closes at once. Otherwise the user
            // confirms, and all uploads are cancelled before popping the back stack.
            checkCurrentList {
                if (it.isEmpty()) {
                    onReturnBackToAttachmentsView(false)
                } else {
                    BaseAdaptiveDialog(requireContext()).show {
                        titleGone()
                        message = getString(R.string.addresses_dialog_message)
                        positiveButton(R.string.base_yes)
                        negativeButton(R.string.base_no)
                        icon = IconFile.WarningTriangle(requireContext())

                        onPositive {
                            requireViewModel().cancelAllUploading()
                            lifecycleScope.launch {
                                activity?.supportFragmentManager?.popBackStack()
                            }
                        }
                    }
                }
            }
        }

        click(requireBinding().bottomNavigation.save, 300L) {
            checkCurrentListAndContinue(getString(R.string.save), true) {
                requireViewModel().applicationDataViewModel.updateTenantApplication(
                    scope = lifecycleScope,
                    mediaResolver = requireActivity().contentResolver,
                    attachmentsListSize = requireViewModel().baseFileList.filter { it !is AttachmentData.LocalFileUploadingError }.size,
                    attachmentsList = requireViewModel().baseFileList.filter { it is AttachmentData.LocalFileUpload && it.existsLocally() },
                    attachmentsErrorList = requireViewModel().baseFileList.filterIsInstance<AttachmentData.LocalFileUploadingError>().map { it.cloneData },
                    typeOfData = AttachmentUpdate(filesToDelete = requireViewModel().filesToDelete)
                )
            }
        }

        requireViewModel().resultLiveData.observe(viewLifecycleOwner, ::onResult)
    }

    override fun onDestroyView() {
        // Uploads are cancelled before the view is torn down, so no upload outlives the screen
        // that launched it.
        requireViewModel().cancelAllUploading()
        super.onDestroyView()
    }
}
