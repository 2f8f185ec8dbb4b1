/*
 * Shows a lease's downloadable files and two rows, one for agreements and one for notices, that
 * reflect pending signatures. The files come from the lease held in the view model's
 * leaseObservable. They are stored as baseFileList, and the view model's getFileList flow then
 * fills the adapter.
 */
package com.mobile.whitelabel.presentation.main.rent.leases.details.documents

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.mobile.whitelabel.base.files.BaseFileViewFragment
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.base.files.adapter.delegate.AttachmentDelegatesFactory
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.databinding.FragmentLeaseDocumentsBinding
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.tenantcloud.tenant.R
import app.lease.signing.LeaseSignatureViewModel
import permissions.PermissionManager
import java.lang.ref.WeakReference

class LeaseDocumentsFragment :
  BaseFileViewFragment<FragmentLeaseDocumentsBinding, LeaseSignatureViewModel>(
    LeaseSignatureViewModel::class,
  ) {

  override var permissionManager = PermissionManager(WeakReference(this))
  /**
   * Lists files against the app's filesDir using the view model's own download progress list.
   */
  override fun getData() {
    requireViewModel().getListOfFiles(requireActivity().filesDir, requireViewModel().downloadProgressList)
  }

  val attachmentAdapter by lazy { AttachmentAdapter(AttachmentDelegatesFactory(this).build()) }

  override fun onViewReady(savedInstanceState: Bundle?) {
    requireBinding().toolbar.title.text = getString(R.string.documents)
    requireBinding().toolbar.buttonBack.setOnClickListener {
      requireActivity().onBackPressedDispatcher.onBackPressed()
    }
    // With no lease the list is empty. Lease files come first, then notice files, and each gets
    // its fileUrl set in place.
    val lease = requireViewModel().leaseObservable.status.value as Lease?
    val files = (lease?.getFiles().orEmpty()
      .plus(lease?.getNoticeFiles().orEmpty())
      .map { it.apply { fileUrl = getFileUrl(requireViewModel().moshi) } })
    // Every file is wrapped as a remote file still to be downloaded.
    requireViewModel().baseFileList = files.map { AttachmentData.RemoteFileToDownload(it) }

    requireBinding().recyclerView.adapter = attachmentAdapter

    val needsSignature = requireViewModel().roommateNeedsSignature
    val hasUnsigned = requireViewModel().hasUnsignedRoommate
    // If the roommate must sign, the row shows the request text and a Sign action. If only another
    // roommate is unsigned, it shows the roommates text with no action. Otherwise it has no
    // description.
    val agreementsDescription = when {
      needsSignature -> getString(R.string.signature_requested)
      hasUnsigned -> getString(R.string.roommates_signature_requested)
      else -> null
    }
    val agreementsAction = when {
      needsSignature -> getString(R.string.sign)
      else -> null
    }
    requireBinding().agreements.apply {
      utilityTitle.text = getString(R.string.lease_agreements)
      utilityDescription.text = agreementsDescription
      utilityDescription.isVisible = agreementsDescription != null
      setUp.text = agreementsAction
      icon.setImageResource(R.drawable.ic_document)
      // With neither flag set, the row is hidden.
      root.isVisible = needsSignature || hasUnsigned
      // If the user must sign, the row opens the agreements list. If only others are unsigned, it
      // gets no click listener and is tinted grey.
      if (needsSignature || !hasUnsigned) {
        root.setOnClickListener { findNavController().navigate(R.id.action_to_documents, bundleOf("isNotices" to false)) }
      }
      if (!needsSignature && hasUnsigned) {
        root.backgroundTintList =
          ContextCompat.getColorStateList(requireActivity(), R.color.grey_10)
      }
    }

    // The notices row follows the same rules as agreements, using the recipient flags and opening
    // the list with isNotices true.
    val noticesNeedsSignature = requireViewModel().recipientNeedsSignature
    val noticesHasUnsigned = requireViewModel().hasUnsignedRecipient
    val noticesDescription = when {
      noticesNeedsSignature -> getString(R.string.signature_requested)
      noticesHasUnsigned -> getString(R.string.roommates_signature_requested)
      else -> null
    }
    val noticesAction = when {
      noticesNeedsSignature -> getString(R.string.sign)
      else -> null
    }
    requireBinding().notices.apply {
      utilityTitle.text = getString(R.string.notices)
      utilityDescription.text = noticesDescription
      utilityDescription.isVisible = noticesDescription != null
      setUp.text = noticesAction
      icon.setImageResource(R.drawable.ic_document)
      root.isVisible = noticesNeedsSignature || noticesHasUnsigned
      if (noticesNeedsSignature || !noticesHasUnsigned) {
        root.setOnClickListener { findNavController().navigate(R.id.action_to_documents, bundleOf("isNotices" to true)) }
      }
      if (!noticesNeedsSignature && noticesHasUnsigned) {
        root.backgroundTintList =
          ContextCompat.getColorStateList(requireActivity(), R.color.grey_10)
      }
    }

    // Every emission replaces the adapter's whole item list.
    collectFlowSafely { requireViewModel().getFileList.collect { attachmentAdapter.items = it } }
  }

}
