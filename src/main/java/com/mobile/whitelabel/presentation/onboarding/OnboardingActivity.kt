/*
 * An onboarding activity that binds its layout with an EmptyViewModel and does no setup of its own
 * when its view is ready.
 */
package com.mobile.whitelabel.presentation.onboarding

import android.os.Bundle

import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.databinding.ActivityOnboardingBinding

class OnboardingActivity : BaseActivity<ActivityOnboardingBinding, EmptyViewModel>(EmptyViewModel::class) {
    override fun onViewReady(savedInstanceState: Bundle?) {
    }
}
