/*
 * Shows the onboarding steps from OnboardingViewModel as pages in a ViewPager2, with a dots
 * indicator attached. Each page selection rebinds the start button to a ClickHandler for that
 * position. Reaching the last page or tapping skip navigates to the wizard with a success flag,
 * then finishes the host activity.
 */
package com.mobile.whitelabel.presentation.onboarding.steps

import android.os.Bundle

import androidx.viewpager2.widget.ViewPager2

import adapter.CreditFactorAdapter
import app.util2.ClickHandler
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentStepsBinding
import navigation.NavigationHelper
import onboarding2.OnboardingViewModel

class StepsFragment : BaseFragment<FragmentStepsBinding, OnboardingViewModel>(OnboardingViewModel::class) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().viewPager.adapter = CreditFactorAdapter().apply {
            addItems(requireViewModel().steps)
        }
        requireBinding().viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Start moves on from the page shown to the next one.
                requireBinding().buttonStart.setOnClickListener(ClickHandler(this@StepsFragment, position, 4))
                // With 3 steps, arriving at position 2 completes with true at once, without
                // waiting for a tap.
                if (position == requireViewModel().steps.size - 1) {
                    completeSteps(true)
                }
            }
        })
        requireBinding().springDotsIndicator.attachTo(requireBinding().viewPager)
        // Skip passes false as the success flag.
        requireBinding().buttonSkip.setOnClickListener { completeSteps(false) }
    }

    fun completeSteps(isSuccess: Boolean) {
        NavigationHelper.navController(this)
            .navigate(StepsFragmentDirections.actionStepsFragmentToWizardFragment(isSuccess))
        // The activity is finished right after navigate is called.
        requireActivity().finish()
    }
}
