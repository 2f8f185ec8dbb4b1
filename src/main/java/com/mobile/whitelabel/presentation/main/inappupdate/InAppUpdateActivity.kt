/*
 * Shows the in-app update screen: its stub button closes only this activity, while back closes
 * every activity in the task.
 */
package com.mobile.whitelabel.presentation.main.inappupdate

import android.os.Bundle
import backpress.addBackPressCallback
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.ActivityInAppUpdateBinding

class InAppUpdateActivity : BaseActivity<ActivityInAppUpdateBinding, EmptyViewModel>(EmptyViewModel::class) {
    companion object {
        const val UNSET_VALUE = 0
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addBackPressCallback {
            finishAffinity()
        }

        requireBinding().stub.setOnBtnClickListener {
            finish()
        }
    }
}
