package com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual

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

}
