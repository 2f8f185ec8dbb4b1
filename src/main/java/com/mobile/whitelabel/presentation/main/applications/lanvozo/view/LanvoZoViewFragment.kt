package com.mobile.whitelabel.presentation.main.applications.lanvozo.view

import android.os.Bundle
import android.view.View
import backpress.addCallbackForAnalytics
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
        requireBinding().toolbar.action.setOnClickListener {
            requireViewModel().onCloseClicked()
        }
        requireActivity().onBackPressedDispatcher.addCallbackForAnalytics(viewLifecycleOwner) {
            requireViewModel().onBackPressed()
        }
        // The tracker, progress and content stay hidden until this observer first delivers a file.
        // Each delivered file is added to the list and the adapter is redrawn.
        requireViewModel().verificationLiveData.observe(this) { file ->
            updateListWithNewItem(file)
            drawAdapter()
            // Inflation in the base class is finished only once no download is still in progress.
            // Until then the screen waits for the remaining downloads.
            if (requireViewModel().downloadProgressList.isEmpty()) super.onInflated()
            requireBinding().content.visibility = View.VISIBLE
        }
        // Content is hidden and progress started before the attachments request, so the first
        // result arriving in the observer above is what reveals the list.
        requireBinding().content.visibility = View.GONE
        startProgress()
        requireViewModel().attachments
    }

}
