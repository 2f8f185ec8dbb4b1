package com.mobile.whitelabel.presentation.main.application.sections.attachments.view

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import attachments2.AttachmentsViewModel
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.base.files.BaseFileViewFragment
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.databinding.FragmentAttachmentsViewBinding
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.presentation.main.application.sections.attachments.edit.AttachmentsEditFragment
import com.tenantcloud.tenant.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.addBackPressCallback
import permissions.PermissionManager
import java.lang.ref.WeakReference

class AttachmentsViewFragmentPending :
    BaseFileViewFragment<FragmentAttachmentsViewBinding, AttachmentsViewModel>(
        AttachmentsViewModel::class
    ) {
    override var permissionManager: PermissionManager = PermissionManager(WeakReference(this))

    private val attachmentAdapter by lazy {
        // This screen is read-only, so retry, delete and error callbacks do nothing. Only
        // fullscreen opening is wired.
        AttachmentAdapter(
            moshi = requireViewModel().moshi,
            onRetry = { },
            onDelete = {
                Unit to 0
            },
            onError = { },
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

    override fun getData() = requireViewModel().getListOfFiles(requireActivity().filesDir, requireViewModel().downloadProgressList)

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        requireViewModel().baseFileList = requireViewModel().applicationData
            .let { data ->
                val attachments = data.getApplication()?.getAttachments(data.moshi) ?: arrayListOf()
                // Unlike the edit screen, the landlord request row is added here whenever it is
                // present, regardless of how many attachments the application has.
                if (data.getLandlordRequestAttachments().isNotNullAndEmptyAndBlank()) {
                    attachments.add(0, AttachmentData.LandlordRequest(landlordRequest = data.getLandlordRequestAttachments()))
                }
                attachments
            }

        // If the view model reports it was cleared, the screen leaves instead of showing an empty
        // state.
        requireViewModel().checkIfCleared(onCleared = {
            onBackPressed()
        })

        requireActivity()
            .onBackPressedDispatcher
            .addBackPressCallback(viewLifecycleOwner, onBackPressedCallback = {
                onBackPressed()
            })

        updateTitle()
        requireBinding().toolbar.backButton.setOnClickListener {
            onBackPressed()
        }

        // The edit entry point exists only for editable applications. Otherwise the option stays
        // hidden.
        if (requireViewModel().applicationData.applicationIsEditable) {
            requireBinding().toolbar.option.isVisible = true
            requireBinding().toolbar.option.text = getString(R.string.edit)
            requireBinding().toolbar.option.setOnClickListener {
                onOptionSelected()
            }
        } else {
            requireBinding().toolbar.option.isVisible = false
        }

        requireBinding().attachmentList.itemAnimator = null
        requireBinding().attachmentList.adapter = attachmentAdapter

        // Collection is tied to the view lifecycle and stops with it. A newer list cancels
        // submission of an older one.
        viewLifecycleOwner.lifecycleScope.launch {
            requireViewModel().baseFileListFlow.collectLatest {
                attachmentAdapter.submitList(it)
            }
        }
    }

    private fun onOptionSelected() {
        activity?.supportFragmentManager?.commit {
            withRecyclerAnimation()

            replaceWithStack {
                AttachmentsEditFragment()
            }
        }
    }

    private fun updateTitle() {
        // The count comes from the application's attachmentsSize, not the displayed list, so the
        // landlord request row is not counted. A missing application shows "(0)".
        requireBinding().toolbar.title.text =
            getString(R.string.attachments) + "(" + (requireViewModel().applicationData.getApplication()?.attachmentsSize ?: 0) + ")"
    }
}
