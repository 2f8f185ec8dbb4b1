/*
 * Shows an application's attachments read-only. The list is built once from the application's
 * attachments, with the landlord's request first when there is one, and every list that the view
 * model's getFileList flow emits replaces the adapter's items. The system back press, the toolbar
 * back button and a missing application all navigate up. When the data is editable, the toolbar
 * option opens the edit screen; otherwise the option is hidden. The title shows how many uploaded
 * files the application has.
 */
package com.mobile.whitelabel.presentation.main.application.sections.attachments.view

import android.os.Bundle
import androidx.core.view.isVisible
import android.view.View
import androidx.navigation.fragment.findNavController
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory
import com.mobile.whitelabel.databinding.ItemCategoryAttachmentsBinding
import com.mobile.whitelabel.databinding.LayoutRequestToEditBinding
import androidx.lifecycle.lifecycleScope
import attachments2.AttachmentsViewModel
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.base.files.BaseFileViewFragment
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.databinding.FragmentAttachmentsViewBinding
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.tenantcloud.tenant.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import backpress.addBackPressCallback
import permissions.PermissionManager
import java.lang.ref.WeakReference

class AttachmentsViewFragment :
    BaseFileViewFragment<FragmentAttachmentsViewBinding, AttachmentsViewModel>(
        AttachmentsViewModel::class
    ) {
    /**
     * The manager holds this fragment through a WeakReference, so the manager alone does not keep
     * the fragment alive.
     */
    override var permissionManager: PermissionManager = PermissionManager(WeakReference(this))

    /**
     * This screen is read-only: the category headers and the landlord's request are shown as
     * they are, and the remote files can be opened, downloaded and shared.
     */
    val attachmentAdapter by lazy {
        AttachmentAdapter(
            AttachmentDelegatesFactory(
                this,
                delegates = listOf(headerDelegate(), landlordRequestDelegate()),
            ).build()
        )
    }

    override fun getData() = requireViewModel().getListOfFiles(requireActivity().filesDir, requireViewModel().downloadProgressList)

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)

        val data = requireViewModel().applicationData
        // Uses getAttachments, unlike the edit screen's getEditAttachments. When there is no
        // application, the list is empty.
        requireViewModel().baseFileList = (data.application?.getAttachments(data.moshi) ?: arrayListOf())
            .toMutableList()
            .also { attachments ->
                val request = data.landlordRequests?.attachments
                if (request.isNotNullAndEmptyAndBlank()) {
                    // Index 0 places the request row above every category.
                    attachments.add(0, AttachmentData.LandlordRequest(message = request))
                }
            }
        // Runs after baseFileList is assigned, so the refresh starts from the list built just
        // above.
        requireViewModel().updateFileList()

        // Without an application the screen leaves instead of showing an empty state.
        if (data.application == null) onBackPressed()

        requireActivity()
            .onBackPressedDispatcher
            .addBackPressCallback(viewLifecycleOwner) {
                // Replaces the default back handling with the same navigateUp that the toolbar
                // back button uses.
                onBackPressed()
            }

        updateTitle()
        requireBinding().toolbar.backButton.setOnClickListener {
            onBackPressed()
        }

        // Only editable data gets a visible Edit option. Otherwise the option is hidden, so
        // nothing can lead to the edit screen from here.
        if (data.isEditable) {
            requireBinding().toolbar.option.isVisible = true
            requireBinding().toolbar.option.text = getString(R.string.edit)
            requireBinding().toolbar.option.setOnClickListener {
                onOptionSelected()
            }
        } else {
            requireBinding().toolbar.option.isVisible = false
        }

        // With no item animator, re-emitted rows change in place without animating.
        requireBinding().attachmentList.itemAnimator = null
        requireBinding().attachmentList.adapter = attachmentAdapter

        viewLifecycleOwner.lifecycleScope.launch {
            // The flow is collected in the view's lifecycle scope, so collection stops when the
            // view is destroyed.
            requireViewModel().getFileList.collectLatest {
                attachmentAdapter.items = it
            }
        }
    }

    private fun onBackPressed() {
        findNavController().navigateUp()
    }

    private fun onOptionSelected() {
        // Goes to the edit screen through the navigation graph action.
        findNavController().navigate(R.id.action_to_application_attachments_edit)
    }

    fun updateTitle() {
        // The count is the application's uploaded files, so headers and the landlord request row
        // are not counted. A missing application shows "(0)".
        val data = requireViewModel().applicationData
        // Only items whose getData() is non-null are counted. For example, five items of which
        // three carry data give the attachments string followed by "(3)", with no space between
        // them.
        val count = data.application?.getAttachments(data.moshi)?.count { it.getData() != null } ?: 0
        requireBinding().toolbar.title.text = getString(R.string.attachments) + "(" + count + ")"
    }

    /** A category header: its name and how many files it holds; nothing can be added here. */
    private fun headerDelegate() =
        adapterDelegateViewBinding<AttachmentData.HeaderInfo, AttachmentData, ItemCategoryAttachmentsBinding>(
            { inflater, parent -> ItemCategoryAttachmentsBinding.inflate(inflater, parent, false) }
        ) {
            bind {
                binding.categoryName.text = getString(item.resId)
                // item.limit is an integer resource id. Its value is read from resources and
                // formatted into the files_max string.
                binding.categoryLimit.text = getString(R.string.files_max, context.resources.getInteger(item.limit))
                // The add button is hidden because nothing can be added on this read-only screen.
                binding.addItem.visibility = View.GONE
            }
        }

    /** The landlord's request for attachments, as a warning banner. */
    private fun landlordRequestDelegate() =
        adapterDelegateViewBinding<AttachmentData.LandlordRequest, AttachmentData, LayoutRequestToEditBinding>(
            { inflater, parent -> LayoutRequestToEditBinding.inflate(inflater, parent, false) }
        ) {
            bind {
                binding.warningBanner.setTitle(item.title)
                binding.warningBanner.setReason(item.message)
            }
        }
}
