/*
 * Shows the credit part of a screening, choosing between the report content and an in-progress
 * banner by the view model's hasCreditReport flag. With a report, it places the score on a
 * progress bar and shows either the score block or the unavailable block, depending on
 * hasScoreFactors. It also labels four sections with their counts through setSectionCount and ties
 * six clickable parts to NavigateToCreditAction with indices 0 to 5. Without a report, it sets
 * only the visibility of the content holder and banner and the banner texts, and it attaches no
 * click handlers.
 */
package com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentApplicationScreeningMainCreditBinding
import com.tenantcloud.tenant.R
import app.screening.summary.CreditSummaryViewModel
import app.screening.summary.NavigateToCreditAction

internal class ScreeningCreditReportFragment : BaseFragment<FragmentApplicationScreeningMainCreditBinding, CreditSummaryViewModel>(CreditSummaryViewModel::class) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        if (requireViewModel().hasCreditReport) {
            // show credit report
            requireBinding().researchInProgressBannerHolder.visibility = View.GONE
            requireBinding().contentHolder.visibility = View.VISIBLE

            // scores start at 350; each progress step covers 5 points
            requireBinding().scoreAvailable.progressBar.progress = (requireViewModel().score - 350) / 5
            // Each container is only ever made visible here, never hidden, so the layout decides
            // how the other one starts out.
            if (!requireViewModel().hasScoreFactors) {
                requireBinding().scoreUnavailable.container.visibility = View.VISIBLE
            } else {
                requireBinding().scoreAvailable.container.visibility = View.VISIBLE
                requireBinding().scoreAvailable.progressBar.isEnabled = false
                requireBinding().scoreAvailable.scoreText.text = requireViewModel().score.toString()
                requireBinding().scoreAvailable.ssnText.text = requireViewModel().ssnMessage
            }

            requireBinding().profileSummary.label.text = getString(R.string.profile_summary)
            setSectionCount(requireBinding().tradelines.rootView,
                requireBinding().tradelines.label,
                getString(R.string.tradelines),
                requireViewModel().tradeLineCount
            )
            setSectionCount(requireBinding().collections.rootView,
                requireBinding().collections.label,
                getString(R.string.collections),
                requireViewModel().collectionCount
            )
            setSectionCount(requireBinding().publicRecords.rootView,
                requireBinding().publicRecords.label,
                getString(R.string.public_records),
                requireViewModel().publicRecordCount
            )
            setSectionCount(requireBinding().inquiries.rootView,
                requireBinding().inquiries.label,
                getString(R.string.inquiries),
                requireViewModel().inquiryCount
            )

            // The score factors button gets its handler even when the unavailable block is the one
            // shown.
            click(requireBinding().scoreAvailable.scoreFactorsButton, 300L, NavigateToCreditAction(this, 0))
            click(requireBinding().profileSummary.root, 300L, NavigateToCreditAction(this, 1))
            click(requireBinding().tradelines.root, 300L, NavigateToCreditAction(this, 2))
            click(requireBinding().collections.root, 300L, NavigateToCreditAction(this, 3))
            click(requireBinding().publicRecords.root, 300L, NavigateToCreditAction(this, 4))
            click(requireBinding().inquiries.root, 300L, NavigateToCreditAction(this, 5))
        } else {
            // show no credit report
            requireBinding().contentHolder.visibility = View.GONE
            requireBinding().researchInProgressBannerHolder.visibility = View.VISIBLE
            requireBinding().researchInProgressBanner.warningTitle.text = getString(R.string.report_in_progress)
            requireBinding().researchInProgressBanner.warningMessage.text = getString(R.string.report_in_progress_description)
        }
    }

    private companion object {
        private fun setSectionCount(
            layout: LinearLayout, view: TextView, label: String, count: Int
        ) {
            // A zero count removes the label's compound drawables and disables the row layout, yet
            // the count still shows, as in "Collections (0)"; any other count leaves both
            // untouched.
            if (count == 0) {
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                layout.isEnabled = false
            }
            view.text = "$label ($count)"
        }
    }
}
