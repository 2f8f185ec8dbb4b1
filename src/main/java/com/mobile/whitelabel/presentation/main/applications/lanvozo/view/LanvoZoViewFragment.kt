package com.mobile.whitelabel.presentation.main.applications.lanvozo.view

import android.os.Bundle
import android.view.View
import backpress.addBackPressCallback
import app.attachments3.LanvoZoResultHandler
import app.lanvozo.attachments
import app.lanvozo.clearData
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import app.attachments3.LanvoZoAction
import localfiles.LocalFiles
import android.content.Intent
import android.webkit.MimeTypeMap
import java.io.File
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.incomeverifications.ApplicationLanvoZo
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.base.files.BaseFileViewFragment
import com.mobile.whitelabel.databinding.FragmentLanvoZoViewBinding
import com.tenantcloud.tenant.R
import app.attachments3.LanvoZoViewModel
import java.lang.ref.WeakReference
import permissions.PermissionManager

class LanvoZoViewFragment :
    BaseFileViewFragment<FragmentLanvoZoViewBinding, LanvoZoViewModel>(
        LanvoZoViewModel::class
    ) {

    override var permissionManager: PermissionManager = PermissionManager(WeakReference(this))

    private val lazyTracker = lazy {
        Tracker("File View")
    }

    override fun getData() {
        requireViewModel().getListOfFiles(requireActivity().filesDir, requireViewModel().downloadProgressList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model's file data is cleared when the fragment is destroyed, so reopening the
        // screen starts from an empty list.
        requireViewModel().clearData()
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.income_verification)
        requireBinding().toolbar.backButton.setOnClickListener {
            requireActivity().finish()
        }
        requireActivity().onBackPressedDispatcher.addBackPressCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }
        // The tracker, progress and content stay hidden until this observer first delivers a file.
        // Each delivered file is added to the list and the adapter is redrawn.
        requireViewModel().verificationLiveData.observe(viewLifecycleOwner) { file ->
            updateListWithNewItem(file)
            drawAdapter()
            // Inflation in the base class is finished only once no download is still in progress.
            // Until then the screen waits for the remaining downloads.
            if (requireViewModel().downloadProgressList.isEmpty()) onInflated()
            requireBinding().content.visibility = View.VISIBLE
        }
        // Content is hidden and progress started before the attachments request, so the first
        // result arriving in the observer above is what reveals the list.
        requireBinding().content.visibility = View.GONE
        startProgress()
        requireViewModel().attachments
    }

    /**
     * The documents list (app.attachments3.LanvoZoResultHandler hands it to documentsList), built
     * by LanvoZoAction kind 0 with the landlord-request and section-header rows.
     */
    val adapter = lazy { LanvoZoAction(this, 0).invoke() as AttachmentAdapter }

    /**
     * Opens a downloaded file (the report LanvoZoResultHandler kind 2 gets) in a viewer app; a file
     * with no known type shows the default dialog.
     */
    fun openFile(file: Any?) {
        val localFile = file as File
        val uri = LocalFiles.uriFor(requireContext(), localFile)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(localFile.extension)
        if (mimeType == null) {
            showDialog()
            return
        }
        startActivity(
            Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }

    /** The rows the list shows now (LanvoZoLifecycleCoroutine collects them here). */
    fun setFiles(files: List<AttachmentData>) {
        adapter.value.items = files
    }

    /** Shows a loaded verification (or its error) through LanvoZoResultHandler kind 0. */
    private fun updateListWithNewItem(result: Res<ApplicationLanvoZo?>) {
        LanvoZoResultHandler(this, 0)(result)
    }

    /** Puts the documents list on screen. */
    private fun drawAdapter() {
        requireBinding().documentsList.adapter = adapter.value
    }

    /** The screen is built: the progress shown while loading ends. */
    private fun onInflated() {
        stopProgress()
    }

}
