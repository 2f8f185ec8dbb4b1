/*
 * Shows the eviction part of a screening in one of two states, chosen by whether the view model
 * holds a report. When a report exists, the content holder shows two rows: details, and housing
 * records with an optional count. Each row navigates to its own screen. With no report, an
 * in-progress banner appears instead. Both branches set both holders, so exactly one of them is
 * visible.
 */
package com.mobile.whitelabel.presentation.main.applications.screening.info.main.eviction

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentApplicationScreeningMainEvictionBinding
import com.mobile.whitelabel.enums.ScreeningProductTypes
import com.tenantcloud.tenant.R
import app.screening.eviction.EvictionActivityViewModel

class ScreeningEvictionFragment : BaseFragment<FragmentApplicationScreeningMainEvictionBinding, EvictionActivityViewModel>(EvictionActivityViewModel::class) {
    override fun onViewReady(savedInstanceState: Bundle?) {
        if (requireViewModel().hasAsurintReport) {
            requireBinding().researchInProgressBannerHolder.isVisible = false

            requireBinding().contentHolder.isVisible = true

            requireBinding().details.label.text = getString(R.string.details)

            // An activity count of -1 shows the base text alone. Any other value is added in
            // parentheses; for example, 3 gives "<base> (3)".
            requireBinding().evictionRecords.label.text = buildString {
                val baseText = getString(R.string.housing_records_search)

                val recordsCount = requireViewModel().activityCount

                if (recordsCount == -1) {
                    append(baseText)
                } else {
                    append(baseText).append(" ")

                    append("(").append(recordsCount).append(")")
                }
            }

            // Both rows pass the same 300L value to the click helper.
            click(requireBinding().evictionRecords.root, 300L) {
                findNavController().navigate(ScreeningEvictionFragmentDirections.actionScreeningEvictionOfReportScreen())
            }

            click(requireBinding().details.root, 300L) {
                // The EVICTION product type is sent as the navigation argument.
                // AsurintDetailsFragment, which reads that argument, maps it to the eviction
                // report and the housing label.
                findNavController().navigate(ScreeningEvictionFragmentDirections.actionScreeningEvictionDetailsScreen(ScreeningProductTypes.EVICTION))
            }
        } else {
            requireBinding().contentHolder.isVisible = false

            requireBinding().researchInProgressBannerHolder.isVisible = true

            // The banner's title and message are filled only in this branch, so they stay unset
            // whenever the report exists.
            requireBinding().researchInProgressBanner.warningTitle.text = getString(R.string.report_in_progress)
            requireBinding().researchInProgressBanner.warningMessage.text = getString(R.string.report_in_progress_description)
        }
    }
}
