/*
 * Shows an eviction-records result from EvictionReportViewModel: a fixed title, the completion
 * date of evictionAsurint, and either the view model's activities as a list or an empty list area.
 * Whether that list is empty also picks the status badge: green when there are no records, orange
 * when they need review. The cancel button finishes the whole host activity.
 */
package com.mobile.whitelabel.presentation.main.applications.screening.info.main.eviction.records

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentEvictionRecordsAsurintBinding
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import app.eviction.EvictionReportViewModel
import screening.report.adapter.ReportItemAdapter

class AsurintEvictionRecordsFragment :
    BaseFragment<FragmentEvictionRecordsAsurintBinding, EvictionReportViewModel>(EvictionReportViewModel::class) {

    override fun onViewReady(bundle: Bundle?) {
        requireBinding().title.text = getString(R.string.housing_records_search)
        requireBinding().statusAsurint.emptyRecords.visibility = View.VISIBLE

        // The date is null when evictionAsurint is null. Whatever formatOrDefault returns, an
        // empty result becomes a dash, so the field is never empty.
        requireBinding().statusAsurint.completionDateValue.text = requireViewModel().dateUtil
            .formatOrDefault(
                requireViewModel().evictionAsurint?.completionDate,
                DatePattern.FULL_DATE_PATTERN
            )
            .ifEmpty { "-" }

        // Only the activities list decides the badge. With no activities the recycler is hidden
        // and the no-records status is shown.
        if (requireViewModel().activities.isEmpty()) {
            requireBinding().recyclerView.visibility = View.GONE
            setStatus(R.string.no_reportable_records, R.color.base_green, R.color.base_green_alpha)
        } else {
            requireBinding().recyclerView.visibility = View.VISIBLE

            requireBinding().recyclerView.adapter = ReportItemAdapter(requireViewModel().dateUtil, 11).apply {
                addItems(requireViewModel().activities)
            }

            setStatus(R.string.needs_review, R.color.base_orange, R.color.base_orange_alpha)
        }

        requireBinding().cancel.setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * Sets the status badge from resource ids and resolves the colours through the activity, so it
     * must only run while the fragment is attached.
     */
    fun setStatus(
        @StringRes text: Int,
        @ColorRes textColor: Int,
        @ColorRes backgroundColor: Int
    ) {
        requireBinding().status.text = getString(text)
        requireBinding().status.setTextColor(requireActivity().getColor(textColor))
        requireBinding().status.setBackgroundColor(requireActivity().getColor(backgroundColor))
    }
}
