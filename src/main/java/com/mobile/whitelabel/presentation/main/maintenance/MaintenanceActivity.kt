package com.mobile.whitelabel.presentation.main.maintenance

import android.os.Bundle
import backpress.addBackPressCallback
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.databinding.ActivityMaintenanceBinding
import app.maintenance.status.MaintenanceResultHandler
import app.maintenance.status.MaintenanceViewModel

class MaintenanceActivity : BaseActivity<ActivityMaintenanceBinding, MaintenanceViewModel>(MaintenanceViewModel::class) {
    companion object {
        const val UNSET_VALUE = 0
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().refreshButton.setOnClickListener {
            requireViewModel().checkStatus()
        }

        // Back sends the task to the background (MaintenanceResultHandler kind 0).
        onBackPressedDispatcher.addBackPressCallback {
            MaintenanceResultHandler(this@MaintenanceActivity, 0)(null)
        }

        // Only a successful check closes the screen; an error shows Refresh again.
        requireViewModel().result.observe(this) {
            MaintenanceResultHandler(this, 1)(it)
        }
    }
}
