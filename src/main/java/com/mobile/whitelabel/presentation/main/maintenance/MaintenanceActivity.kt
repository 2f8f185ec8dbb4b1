package com.mobile.whitelabel.presentation.main.maintenance

import android.os.Bundle
import backpress.addBackPressCallback as addBackPressedCallback
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.databinding.ActivityMaintenanceBinding
import app.maintenance.status.MaintenanceViewModel

class MaintenanceActivity : BaseActivity<ActivityMaintenanceBinding, MaintenanceViewModel>(MaintenanceViewModel::class) {
    companion object {
        const val UNSET_VALUE = 0
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().refreshButton.setOnClickListener {
            requireViewModel().checkStatus()
        }

        // Back closes the task. The screen finishes only when result emits.
        onBackPressedDispatcher.addBackPressedCallback {
            finishAffinity()
        }

        // Any emitted value finishes the activity; the value itself is not checked.
        requireViewModel().result.observe(this) {
            finish()
        }
    }
}
