package com.mobile.whitelabel.presentation.onboarding

import android.app.Activity
import android.os.Bundle

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentOnboardingBinding
import com.tenantcloud.tenant.R
import navigation.NavigationHelper
import onboarding2.OnboardingViewModel

class OnboardingFragment: BaseFragment<FragmentOnboardingBinding,OnboardingViewModel>(OnboardingViewModel::class) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().yesHolder.setOnClickListener {
            updateSelection(true)
        }
        requireBinding().noHolder.setOnClickListener {
            updateSelection(false)
        }
        requireBinding().startButton.setOnClickListener {
            // Only a checked "yes" opens the steps. A checked "no", or no choice at all, finishes
            // with RESULT_OK.
            if (requireBinding().yesCheckBox.isChecked){
                NavigationHelper.navController(this).navigate(OnboardingFragmentDirections.actionOnBoardingFragmentToStepsFragment())
            } else {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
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
