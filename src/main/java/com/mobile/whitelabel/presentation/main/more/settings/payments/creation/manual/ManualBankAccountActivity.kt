package com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual

import android.app.Activity
import android.os.Bundle
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.ActivityManualBankAccountBinding

class ManualBankAccountActivity :
    BaseActivity<ActivityManualBankAccountBinding, EmptyViewModel>(EmptyViewModel::class) {

    /**
     * Does nothing here. The activity only provides its binding and EmptyViewModel to
     * BaseActivity.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
    }

    companion object {
        /** Result codes telling the opener how a bank account was added: by hand, or through a provider. */
        const val RESULT_MANUAL_NEW = Activity.RESULT_FIRST_USER
        const val RESULT_STRIPE = Activity.RESULT_FIRST_USER + 1
        const val RESULT_PAYSAFE = Activity.RESULT_FIRST_USER + 2
    }
}
