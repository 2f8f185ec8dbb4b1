/*
 * Form screen where a tenant attaches income verification documents before continuing. Attachments
 * of the active verification are loaded into LanvoZoFormViewModel, and its itemListStateFlow feeds
 * the attachment list and enables Continue. Continue opens a draft when the verification is
 * re-asked, otherwise a previewer with the uploaded files. Send results go through
 * LanvoZoResultHandler: kind 1 opens checkout of a fee that is due, kind 0 handles the rest. After
 * a paid checkout the verification is loaded again, and its answer returns through resultLiveData.
 * Uploads still in progress are cancelled when the view is destroyed.
 */
package com.mobile.whitelabel.presentation.main.applications.lanvozo.form

import app.lanvozo.sharedViewModel
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.lanvozo.LanvoZoFormViewModel
import app.lanvozo.LanvoZoResultHandler
import app.lanvozo.LoadLanvoZoCoroutine
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.lanvozo.LanvoZoSharedViewModel
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.files.BaseFileUploadFragment
import app.lanvozo.AttachmentAdapter
import app.lanvozo.openDeleteFileDialog
import app.lanvozo.openDraft
import app.lanvozo.openPreviewer
import app.lanvozo.showGenerallyFailedMessage
import com.mobile.whitelabel.databinding.FragmentLanvoZoFormBinding
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.tenantcloud.tenant.R
import permissions.PermissionManager
import java.lang.ref.WeakReference

class LanvoZoFormFragment :
    BaseFileUploadFragment<FragmentLanvoZoFormBinding, LanvoZoFormViewModel>(LanvoZoFormViewModel::class) {
    /**
     * Scoped to the activity's viewModelStore, so this fragment shares one instance with others in
     * the same activity. It is read through .value when an upload result arrives.
     */
    val attachmentViewModel by sharedViewModel(LanvoZoSharedViewModel::class) { requireActivity().viewModelStore }
    override var permissionManager: PermissionManager = PermissionManager(WeakReference(this))
    private var firstLoad = true
    /**
     * Activity result launchers must be registered while the fragment is constructed, as here; a
     * RESULT_OK return reloads the file list through getData.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getData()
        }
    }

    /**
     * Checkout of the verification's fee (app.lanvozo.LanvoZoResultHandler kind 1). Once paid, the
     * verification is loaded again (LoadLanvoZoCoroutine), its answer reaching resultLiveData.
     */
    val startPayment = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The reload runs in the view's lifecycle scope and is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch { LoadLanvoZoCoroutine(requireViewModel()).run() }
        }
    }

    private val attachmentAdapterDelegate by lazy {
        AttachmentAdapter(
            onCancelClick = {
                openDeleteFileDialog {
                    // Runs only after the delete dialog confirms. deleteRemote is passed as a
                    // reference, and it removes the file from the upload queue.
                    requireViewModel().removeBaseFile(it, deleteRemote = ::deleteRemote)
                }
            },
            onPreviewClick = {},
            onRetry = {},
        )
    }

    override fun deleteRemote(file: AttachmentData) {
        removeItemFromUpload(file)
    }

    override fun getData() {
        requireViewModel().getListOfFiles(requireActivity().filesDir, requireViewModel().downloadProgressList)
    }

    /**
     * fileType is ignored; every type gets the same uploadFiles count.
     */
    override fun getUploadsSize(fileType: FileTypes): Int {
        return uploadFiles
    }

    override fun onDestroyView() {
        // Uploads are cancelled before the base class tears the view down.
        requireViewModel().cancelAllUploading()
        super.onDestroyView()
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.income_verification)
        requireBinding().toolbar.cancel.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // With no item animator, replacing the items from itemListStateFlow redraws rows without
        // change animations.
        requireBinding().dataList.itemAnimator = null
        requireBinding().dataList.adapter = attachmentAdapterDelegate

        // Continue is enabled while every section has its minimum of files (settings' min) and no upload is pending.
        collectFlowSafely {
            requireViewModel().itemListStateFlow.collect {
                attachmentAdapterDelegate.items = it
                requireBinding().bottomNavigation.continueButton.isEnabled = it.all { item -> item.checkIfSectionDone() }
            }
        }

        // With no active verification, the safe calls fall back to an empty list.
        val application = requireViewModel().properties.findActiveLanvoZo()

        val baseFileList = application
            ?.getAttachments(requireViewModel().properties.moshi, false) ?: ArrayList()

        // This same list object is later captured by the Continue handler and passed to openDraft
        // or openPreviewer.
        requireViewModel().baseFileList = baseFileList

        requireViewModel().updateFileList()

        requireBinding().bottomNavigation.backButton.visibility = View.VISIBLE
        // Back closes the whole activity instead of returning to an earlier screen in the graph.
        click(requireBinding().bottomNavigation.backButton, 300L) {
            requireActivity().finish()
        }

        click(requireBinding().bottomNavigation.continueButton, 300L) {
            // A re-ask opens the draft without the uploaded files; otherwise the previewer gets
            // both the base list and uploadedFiles.
            when {
                requireViewModel().reAskQuestion.reAsk ->
                    openDraft(requireViewModel().applicationId, baseFileList)
                else ->
                    openPreviewer(requireViewModel().applicationId, baseFileList, requireViewModel().uploadedFiles)
            }
        }

        // Owned by the fragment itself, not the view lifecycle; true starts the progress
        // indicator, false stops it, and null is ignored.
        requireViewModel().sendingLiveData.observe(this) {
            it?.let {
                when (it) {
                    true -> startProgress()
                    false -> stopProgress()
                }
            }
        }

        requireViewModel().sendErrorLiveData.observe(this) {
            it?.let { errorMessageId ->
                showGenerallyFailedMessage(errorMessageId)
            }
        }

        // The verification's answer after checkout (LoadLanvoZoCoroutine) and a failed send reach
        // resultLiveData, which LanvoZoResultHandler kind 0 routes. Sent documents (uploadResult)
        // open the checkout of a fee the tenant owes (kind 1), else route as kind 0 does.
        requireViewModel().resultLiveData.observe(viewLifecycleOwner) { it?.let(LanvoZoResultHandler(this, 0)) }
        // For example, isLanvoZoPaymentDue false, isCombinedFlow true and isPaymentAvailable true
        // give kind 1. With isCombinedFlow false, isPaymentAvailable is never called and the kind
        // is 1 only when the payment is due. A null result computes the kind but calls no handler.
        requireViewModel().uploadResult.observe(viewLifecycleOwner) {
            val due = with(requireViewModel()) {
                applicationSectionsViewModel.isLanvoZoPaymentDue() || (attachmentViewModel.value.isCombinedFlow && isPaymentAvailable())
            }
            it?.let(LanvoZoResultHandler(this, if (due) 1 else 0))
        }
    }
}
