/*
 * Shows the records of one background search, chosen by the identityType navigation argument.
 * onViewReady maps that argument to an enum case and builds a ReportItemAdapter from the view
 * model's results. It stores the adapter, the record count and the title in fields that the code
 * after the when block reads. When no adapter was built or the count is not positive, the list
 * shrinks and an empty-records block with the completion date and a green banner appears;
 * otherwise an orange needs-review banner is shown.
 */
package com.mobile.whitelabel.presentation.main.applications.screening.info.main.background.list

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.navigation.NavArgsLazy
import app.fragment.callbacks.FragmentArgumentsSupplier
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.databinding.FragmentCriminalAsurintListBinding
import com.mobile.whitelabel.utils.common.IdentitiesTypes
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import app.identity.IdentityTypeFragmentArgs
import app.identity.ScreeningCriminalViewModel
import app.ui.listeners.ClickHandler
import screening.report.adapter.ReportItemAdapter

internal class ScreeningCriminalAsurintListFragment : BaseFragment<FragmentCriminalAsurintListBinding, ScreeningCriminalViewModel>(ScreeningCriminalViewModel::class) {
    /**
     * The arguments are read lazily, on first access, from whatever FragmentArgumentsSupplier
     * returns, and the cast fails if that is not a Bundle.
     */
    private val args by NavArgsLazy(IdentityTypeFragmentArgs::class) { FragmentArgumentsSupplier(this, 14)() as Bundle }

    private var title: String = "-"
    /**
     * Stays null in the else case and whenever the matching results list is null, which sends the
     * screen to the empty state.
     */
    private var adapter: BaseAdapter<*, *>? = null
    /**
     * Stays 0 unless a search case sets it, so unknown types also count as empty.
     */
    private var resultCount: Int = 0

    override fun onViewReady(savedInstanceState: Bundle?) {
        // valueOf throws IllegalArgumentException if identityType names no enum constant, so the
        // argument must match a constant's name exactly.
        when (IdentitiesTypes.valueOf(args.identityType)) {
            IdentitiesTypes.NATIONAL_EXPANDED_SEARCH -> {
                // The three criminal branches all read jalteTiaResults and differ only in
                // the adapter's second argument, the count and the title.
                val adapter = requireViewModel().jalteTiaResults?.let { results ->
                    ReportItemAdapter(requireViewModel().dateUtil, 15).apply {
                        addItems(results)
                    }
                }
                // The local adapter hides the field, so this.adapter is needed; a null local
                // leaves the field as it was instead of clearing it.
                if (adapter != null) this.adapter = adapter
                resultCount = requireViewModel().backgroundViewmodel.nationalExpandedCaseCount
                title = getString(R.string.national_expanded_search)
            }
            IdentitiesTypes.CRIMINAL_REGIONS_SEARCH -> {
                val adapter = requireViewModel().jalteTiaResults?.let { results ->
                    ReportItemAdapter(requireViewModel().dateUtil, 13).apply {
                        addItems(results)
                    }
                }
                if (adapter != null) this.adapter = adapter
                resultCount = requireViewModel().backgroundViewmodel.criminalCaseCount
                title = getString(R.string.criminal_regions_search)
            }
            IdentitiesTypes.NATIONAL_SEX_OFFENDER_REGISTRY -> {
                val adapter = requireViewModel().jalteTiaResults?.let { results ->
                    ReportItemAdapter(requireViewModel().dateUtil, 9).apply {
                        addItems(results)
                    }
                }
                if (adapter != null) this.adapter = adapter
                resultCount = requireViewModel().backgroundViewmodel.sexOffenderRecordCount
                title = getString(R.string.national_sex_offender_registry)
            }
            IdentitiesTypes.GLOBAL_SANCTIONS -> {
                // This is the only case that reads globalSanctionsResults instead of
                // jalteTiaResults.
                val adapter = requireViewModel().globalSanctionsResults?.let { results ->
                    ReportItemAdapter(requireViewModel().dateUtil, 14).apply {
                        addItems(results)
                    }
                }
                if (adapter != null) this.adapter = adapter
                resultCount = requireViewModel().backgroundViewmodel.globalSanctionsRecordCount
                title = getString(R.string.global_sanctions)
            }
            else -> {
                title = getString(R.string.na)
            }
        }

        // This reads the field, not a branch's local, and may set a null adapter.
        requireBinding().recyclerView.adapter = adapter
        // A list that exists but has a count of 0 still takes this branch: three results with
        // resultCount 0 show the empty block and a green banner while the rows stay attached.
        if (adapter == null || resultCount <= 0) {
            // The cast needs the RecyclerView's parent to be a LinearLayout; wrap content and zero
            // weight stop the empty list from taking the leftover height.
            requireBinding().recyclerView.layoutParams = (requireBinding().recyclerView.layoutParams as LinearLayout.LayoutParams).apply {
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                weight = 0f
            }
            requireBinding().statusAsurint.emptyRecords.visibility = View.VISIBLE
            // completedOn is read with a safe call, so a missing report reaches formatDate as
            // null, and an empty formatted result shows as "-".
            requireBinding().statusAsurint.completionDateValue.text =
                requireViewModel().dateUtil.formatDate(requireViewModel().asurintReport?.completedOn, DatePattern.FULL_DATE_PATTERN).ifEmpty { "-" }
            showStatusBanner(R.string.no_reportable_records, R.color.base_green, R.color.base_green_alpha)
        } else {
            showStatusBanner(R.string.needs_review, R.color.base_orange, R.color.base_orange_alpha)
        }

        requireBinding().title.text = title
        requireBinding().cancel.setOnClickListener(ClickHandler(this, 29))
    }

    private fun showStatusBanner(statusValueResId: Int, statusColorResId: Int, statusBackgroundResId: Int) {
        // Every banner also sets the search strategy text to the national search string, whatever
        // case was chosen.
        requireBinding().statusAsurint.searchStrategyValue.text = getString(R.string.national_search)
        requireBinding().status.text = getString(statusValueResId)
        requireBinding().status.setTextColor(requireActivity().getColor(statusColorResId))
        requireBinding().status.setBackgroundColor(requireActivity().getColor(statusBackgroundResId))
    }
}
