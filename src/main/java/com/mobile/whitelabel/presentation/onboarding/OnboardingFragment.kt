package com.mobile.whitelabel.presentation.onboarding

import android.os.Bundle

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentOnboardingBinding
import com.tenantcloud.tenant.R
import onboarding2.OnboardingClickListener
import onboarding2.OnboardingViewModel

class OnboardingFragment: BaseFragment<FragmentOnboardingBinding,OnboardingViewModel>(OnboardingViewModel::class) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The start button marks onboarding done, stores guest mode from the "no" choice, logs
        // the choice and opens the steps (OnboardingClickListener, kind 2).
        requireBinding().yesHolder.setOnClickListener(OnboardingClickListener(this, 0))
        requireBinding().noHolder.setOnClickListener(OnboardingClickListener(this, 1))
        // The round boxes take their own taps: a tap on one chooses its row as the row does.
        requireBinding().yesCheckBox.setOnClickListener { requireBinding().yesHolder.performClick() }
        requireBinding().noCheckBox.setOnClickListener { requireBinding().noHolder.performClick() }
        requireBinding().startButton.setOnClickListener(OnboardingClickListener(this, 2))
    }
    /**
     * Keeps yes and no mutually exclusive. The backgrounds follow the checkboxes.
     */
    fun updateSelection(isSelected:Boolean){
        // Skipped when this option is already selected, so repeat taps change nothing.
        if (isSelected && !requireBinding().yesCheckBox.isChecked) {
            requireBinding().apply {
                yesHolder.setBackgroundResource(R.drawable.background_connect_checked)
                noHolder.setBackgroundResource(R.drawable.background_connect_ll)
                yesCheckBox.isChecked = true
                noCheckBox.isChecked = false
            }
        }
        if (!isSelected && !requireBinding().noCheckBox.isChecked) {
            requireBinding().apply {
                noHolder.setBackgroundResource(R.drawable.background_connect_checked)
                yesHolder.setBackgroundResource(R.drawable.background_connect_ll)
                noCheckBox.isChecked = true
                yesCheckBox.isChecked = false
            }
        }
    }
}
