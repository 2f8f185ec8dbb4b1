/*
 * Fills in the labels of a results screen's five rows and makes each row clickable. The four
 * search rows get their counts from the shared ScreeningResultsViewModel through
 * setLabelWithCount. The details row gets a plain label. Each row gets an IdentityCheckAction
 * built with this fragment and its own index, from 0 for details to 4 for global sanctions, so the
 * order of the indices must match what those actions expect.
 */
package com.mobile.whitelabel.presentation.main.applications.screening.info.main.background

import android.os.Bundle
import android.widget.TextView
import app.screening.asurint2.IdentityCheckAction
import app.screening.asurint2.ScreeningResultsViewModel
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentApplicationScreeningAsurintCriminalBinding
import com.tenantcloud.tenant.R

class ScreeningAsurintBackgroundFragment : BaseFragment<FragmentApplicationScreeningAsurintCriminalBinding, ScreeningResultsViewModel>(ScreeningResultsViewModel::class) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        // setup labels
        requireBinding().details.label.text = getString(R.string.details)
        // Each count is read once, when the view is ready, so a later change in the view model
        // does not relabel the row.
        setLabelWithCount(requireBinding().nationalSearch.label,
            getString(R.string.national_expanded_search),
            requireViewModel().nationalExpandedCaseCount
        )
        setLabelWithCount(requireBinding().criminalRegions.label,
            getString(R.string.criminal_regions_search),
            requireViewModel().criminalCaseCount
        )
        setLabelWithCount(requireBinding().nationalSex.label,
            getString(R.string.national_sex_offender_registry),
            requireViewModel().sexOffenderRecordCount
        )
        setLabelWithCount(requireBinding().globalSanctions.label,
            getString(R.string.global_sanctions),
            requireViewModel().globalSanctionsRecordCount
        )

        // setup listeners
        click(requireBinding().details.root, 300L, IdentityCheckAction(this, 0))
        click(requireBinding().nationalSearch.root, 300L, IdentityCheckAction(this, 1))
        click(requireBinding().criminalRegions.root, 300L, IdentityCheckAction(this, 2))
        click(requireBinding().nationalSex.root, 300L, IdentityCheckAction(this, 3))
        click(requireBinding().globalSanctions.root, 300L, IdentityCheckAction(this, 4))
    }

    companion object {
        // a count of -1 leaves the label without a count
        private fun setLabelWithCount(
            view: TextView, originalText: String, count: Int
        ) {
            // Any other value, 0 included, is added in parentheses, so a count of 3 gives "Label
            // (3)".
            if (count == -1) {
                view.text = originalText
            } else {
                view.text = "$originalText ($count)"
            }
        }
    }
}
