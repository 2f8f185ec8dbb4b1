/*
 * Shows the main information screen of a screening report: the toolbar, a header chosen by package
 * type, a description with the formatted expiry date and, for California properties, a tappable
 * disclaimer link. A ViewPager2 using AddOccupantsPagerAdapter with KIND_SCREENING holds two
 * pages, credit check at 0 and background check at 1, and a tab layout is linked to it.
 * Single-package reports hide the tabs and fix the page. Combined reports start at the view
 * model's counter and write each selected page back to counter and creditCheckInfoState, so the
 * view model keeps the chosen tab after the view is recreated.
 */
package com.mobile.whitelabel.presentation.main.applications.screening.info.main

import pagers.AddOccupantsPagerAdapter
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import app.events.openUrlInBrowser
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.addClickableSpan
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.databinding.FragmentApplicationScreeningMainInfoBinding
import com.mobile.whitelabel.enums.ScreeningTypes
import com.mobile.whitelabel.enums.StatesEnum
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import pager.PageChangeListener
import screening2.ScreeningMainInfoFragmentArgs
import screening2.ScreeningViewModel
import application.completion.ScreeningTypeMapper.screeningTypeResource

/**
 * Fragment responsible for main info about Screening
 * */
class ScreeningMainInfoFragment :
    BaseFragment<FragmentApplicationScreeningMainInfoBinding, ScreeningViewModel>(ScreeningViewModel::class) {

    private val navArgs: ScreeningMainInfoFragmentArgs by navArgs<ScreeningMainInfoFragmentArgs>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        val application = requireViewModel().applicationDataViewModel.application
        // A null application or property, or any other state, skips this block, and readDisclaimer
        // keeps its layout visibility.
        if (application?.getProperty()?.state == StatesEnum.CALIFORNIA.value) {
            val stringTospan = getString(R.string.disclaimer)
            // The disclaimer word is placed into the read_disclaimer text, and the same word is
            // then paired with the action that opens disclaimer_url in the browser.
            val disclaimerText = SpannableString(getString(R.string.read_disclaimer, stringTospan)).addClickableSpan(
                stringTospan to { openUrlInBrowser(requireContext(), getString(R.string.disclaimer_url), dialog) },
                color = requireContext().getColor(R.color.base_brook)
            )
            requireBinding().readDisclaimer.apply {
                visibility = View.VISIBLE
                text = disclaimerText
                // Without LinkMovementMethod, taps on the clickable span would not reach its
                // handler. The transparent highlight stops the text from flashing a colour when
                // tapped.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        }
        requireBinding().toolbar.title.text = getString(R.string.screening_report)
        click(requireBinding().toolbar.buttonBack, 300L) {
            // Back goes through the dispatcher so any registered back callbacks run, while Done
            // below finishes the whole activity.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        click(requireBinding().buttonDone, 300L) {
            requireActivity().finish()
        }
        requireBinding().header.text = getString(screeningTypeResource(navArgs.packageType))

        // The formatted date is used twice: it fills the description text and is also passed to
        // toCustomFont together with that text.
        val dataFormatted = requireViewModel().dateUtil.formatDate(
            navArgs.expiresAtDate, DatePattern.FULL_DATE_PATTERN
        )

        requireBinding().description.text = getString(R.string.screening_info_description, dataFormatted)
            .toCustomFont(
                requireActivity(), dataFormatted
            )

        val packageType = navArgs.packageType
        val adapter = AddOccupantsPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, AddOccupantsPagerAdapter.KIND_SCREENING)
        requireBinding().viewPager.adapter = adapter
        // Swiping is turned off, so the page changes only through setCurrentItem or the linked
        // tabs. Saving is off because the position comes from the package type or from counter,
        // not from restored pager state.
        requireBinding().viewPager.isUserInputEnabled = false
        requireBinding().viewPager.isSaveEnabled = false

        // Credit check pins page 0 and both background packages pin page 1, with the tabs hidden.
        // Any other package type is treated as combined.
        when (packageType) {
            //CreditCheckScreening
            ScreeningTypes.CREDIT_CHECK.value -> {
                requireBinding().tabLayout.visibility = View.GONE
                requireBinding().viewPager.setCurrentItem(0, false)
            }
            //Background Screening
            ScreeningTypes.BACKGROUND_ESSENTIAL_CHECK.value,
            ScreeningTypes.BACKGROUND_PREMIUM_CHECK.value,
            -> {
                requireBinding().tabLayout.visibility = View.GONE
                requireBinding().viewPager.setCurrentItem(1, false)
            }
            //CombineScreening
            else -> {
                requireBinding().viewPager.setCurrentItem(requireViewModel().counter, false)
                // Only positions 0 and 1 update the view model. creditCheckInfoState is true for
                // the background page and false for the credit page.
                requireBinding().viewPager.registerOnPageChangeCallback(PageChangeListener {
                    when (it) {
                        0 -> {
                            requireViewModel().creditCheckInfoState.value = false
                            requireViewModel().counter = 0
                        }

                        1 -> {
                            requireViewModel().creditCheckInfoState.value = true
                            requireViewModel().counter = 1
                        }
                    }
                })
            }
        }

        // The mediator is attached in every branch. Tab titles follow the page positions: 0 is the
        // credit check and 1 is the background check.
        TabLayoutMediator(requireBinding().tabLayout, requireBinding().viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.screening_credit_check)
                1 -> tab.text = getString(R.string.screening_background_check)
            }
        }.attach()
    }

}
