/*
 * Lets the user change an application's attachments. It builds the starting list from the
 * application's edit attachments, puts the landlord's request first when there is one, hands the
 * list to the view model, and shows every list that the view model's getFileList flow emits.
 * Tapping a category's add button records that category's current file count and limit, then opens
 * the media chooser from BaseFileUploadFragment. Back, cancel and the bottom back button all run
 * the same kind-2 AttachmentsEditCallback with a null result, while a successful save goes to the
 * kind-3 one. Uploads still running are cancelled when the view is destroyed.
 */
package com.mobile.whitelabel.presentation.main.application.sections.attachments.edit

import android.os.Bundle
import app.attachments.AttachmentHeaderBinder
import attachments.AttachmentsEditCallback
import attachments.AttachmentsEditLambda
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory
import com.mobile.whitelabel.databinding.ItemCategoryAttachmentsBinding
import com.mobile.whitelabel.databinding.LayoutInfoPanelBinding
import com.mobile.whitelabel.databinding.LayoutRequestToEditBinding
import com.mobile.whitelabel.models.media.FileLimit
import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.lifecycleScope
import attachments.AttachmentsEditViewModel
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.base.files.BaseFileUploadFragment
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.databinding.FragmentAttachmentsEditBinding
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.tenantcloud.tenant.R
import kotlinx.coroutines.launch
import backpress.addBackPressCallback
import permissions.PermissionManager
import java.lang.ref.WeakReference

class AttachmentsEditFragment :
    BaseFileUploadFragment<FragmentAttachmentsEditBinding, AttachmentsEditViewModel>(
        AttachmentsEditViewModel::class
    ) {
    /**
     * The manager holds this fragment through a WeakReference, so the manager alone does not keep
     * the fragment alive.
     */
    override var permissionManager: PermissionManager = PermissionManager(WeakReference(this))

    /**
     * The category headers (each with its add button), the landlord's request, and the file rows:
     * local files being uploaded or uploaded, and the application's remote files.
     */
    private val attachmentAdapter by lazy {
        AttachmentAdapter(
            AttachmentDelegatesFactory(
                this,
                this,
                listOf(headerDelegate(), landlordRequestDelegate(), infoDelegate()),
            ).build()
        )
    }

    /**
     * The files the category being added to holds now; set when its add button is tapped.
     */
    override fun getUploadsSize(fileType: FileTypes): Int {
        // fileType is ignored. The value comes from whichever header was tapped last, and before
        // any tap it is whatever uploadFiles starts as.
        return uploadFiles
    }

    /**
     * Combines the app's internal files directory with the view model's download progress list, so
     * file rows can reflect local copies and progress.
     */
    override fun getData() = requireViewModel().getListOfFiles(requireActivity().filesDir, requireViewModel().downloadProgressList)

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        val sections = requireViewModel().applicationDataViewModel
        // Starts from the application's edit attachments, or from an empty list when there is no
        // application. The result is copied into a mutable list so the request row can be
        // inserted.
        val attachments: MutableList<AttachmentData> =
            (sections.application?.getEditAttachments(sections.moshi) ?: arrayListOf()).toMutableList()
        val landlordRequest = sections.landlordRequests?.attachments
        if (landlordRequest.isNotNullAndEmptyAndBlank()) {
            // Index 0 puts the request row above every header and file row.
            attachments.add(0, AttachmentData.LandlordRequest(message = landlordRequest))
        }
        // baseFileList is assigned before updateFileList, so the refresh works on this screen's
        // list.
        requireViewModel().baseFileList = attachments
        requireViewModel().updateFileList()

        requireActivity()
            .onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
                AttachmentsEditCallback(this@AttachmentsEditFragment, 2)(null)
            }

        requireBinding().toolbar.title.text = getString(R.string.attachments)
        requireBinding().toolbar.cancel.setOnClickListener { AttachmentsEditCallback(this, 2)(null) }

        // With no item animator, rows that are re-emitted change in place without animating.
        requireBinding().dataList.itemAnimator = null
        requireBinding().dataList.adapter = attachmentAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            // The flow is collected in the view's lifecycle scope, so collection stops when the
            // view is destroyed. Each emitted list replaces the adapter's items as a whole.
            requireViewModel().getFileList.collectLatest { attachmentAdapter.items = it }
        }

        click(requireBinding().bottomNavigation.back, 300L) { AttachmentsEditCallback(this, 2)(null) }

        // Save sends the listed files and completes the section (AttachmentsEditLambda); the
        // result moves on to the next section (AttachmentsEditCallback kind 3).
        click(requireBinding().bottomNavigation.save, 300L) { AttachmentsEditLambda(this, 4)() }

        // The observer is bound to the view's lifecycle owner, so it is removed when the view is
        // destroyed.
        requireViewModel().attachmentsEditSuccess.observe(viewLifecycleOwner) { AttachmentsEditCallback(this, 3)(it) }
    }

    override fun onDestroyView() {
        // Runs before super so that no upload outlives the view. This also applies when the
        // fragment itself stays on the back stack.
        requireViewModel().cancelAllUploading()
        super.onDestroyView()
    }

    /**
     * A category header; its add button picks files for that category, up to the category's
     * limit.
     */
    private fun headerDelegate() =
        adapterDelegateViewBinding<AttachmentData.HeaderInfo, AttachmentData, ItemCategoryAttachmentsBinding>(
            { inflater, parent -> ItemCategoryAttachmentsBinding.inflate(inflater, parent, false) }
        ) {
            bind {
                val header = item
                AttachmentHeaderBinder.bindHeader(binding, header) { category, _, limit ->
                    uploadFiles = header.filesAmount
                    // A null limit becomes 0, and the file type is always OTHER. For example, a
                    // header holding 2 files with a limit of 5 leaves uploadFiles = 2 and a single
                    // FileLimit(OTHER, category, 5). Both values are set before the chooser opens,
                    // so it reads this category's values.
                    fileLimits = listOf(FileLimit(FileTypes.OTHER, category, limit ?: 0))
                    AttachmentsEditLambda(this@AttachmentsEditFragment, 1)()
                    showMediaChooserDialog()
                }
            }
        }

    /** The landlord's request for attachments, as a warning banner. */
    /** The explanation under the categories (what the landlord asks for, or that nothing is required). */
    private fun infoDelegate() =
        adapterDelegateViewBinding<AttachmentData.InfoToAttachment, AttachmentData, LayoutInfoPanelBinding>(
            { inflater, parent -> LayoutInfoPanelBinding.inflate(inflater, parent, false) }
        ) {
            // item.id is a string resource id, resolved through the fragment's getString.
            bind { binding.infoPanelText.text = getString(item.id) }
        }

    private fun landlordRequestDelegate() =
        adapterDelegateViewBinding<AttachmentData.LandlordRequest, AttachmentData, LayoutRequestToEditBinding>(
            { inflater, parent -> LayoutRequestToEditBinding.inflate(inflater, parent, false) }
        ) {
            bind {
                // The banner takes its title and its reason text straight from the request item;
                // the reason is the message built in onViewReady.
                binding.warningBanner.setTitle(item.title)
                binding.warningBanner.setReason(item.message)
            }
        }
}
