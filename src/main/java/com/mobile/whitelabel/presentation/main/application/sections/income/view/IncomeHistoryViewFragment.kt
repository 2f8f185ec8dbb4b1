/*
 * Shows a read-only list of the applicant's income entries taken from the shared application data.
 * onViewReady does all the work in one pass: it leaves if no application is loaded, wires back
 * handling, then fills the toolbar, the list adapter and the landlord-request banner from
 * applicationDataViewModel.incomeHistory. When the data is editable, an Edit action leads to the
 * income list editor.
 */
package com.mobile.whitelabel.presentation.main.application.sections.income.view

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentIncomeHistoryViewBinding
import com.tenantcloud.tenant.R
import income.IncomeDelegatesAdapter
import income.classicIncomeDelegate
import income.freelanceIncomeDelegate
import incomehistory.IncomeHistoryViewModel

class IncomeHistoryViewFragment :
    BaseFragment<FragmentIncomeHistoryViewBinding, IncomeHistoryViewModel>(IncomeHistoryViewModel::class) {

    /**
     * Built on first use inside onViewReady, so dateUtil is read then; being a fragment field, the
     * same adapter instance is kept if the view is recreated.
     */
    private val adapter by lazy {
        IncomeDelegatesAdapter(classicIncomeDelegate(requireViewModel().dateUtil), freelanceIncomeDelegate())
    }

    override fun onViewReady(bundle: Bundle?) {
        // Leave the screen when the application data is no longer available
        if (requireViewModel().applicationDataViewModel.application == null) {
            // Execution continues after the pop, so the later reads use safe calls and fall back
            // to an empty count, list and banner.
            findNavController().popBackStack()
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // With three entries the title is the income_history text followed by "(3)"; a missing
        // history or list gives "(0)".
        requireBinding().toolbar.title.text =
            getString(R.string.income_history) + "(${requireViewModel().applicationDataViewModel.incomeHistory?.dataList?.size ?: 0})"

        requireBinding().toolbar.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        // Edit is offered only when isEditable; otherwise the option is set to GONE so it takes no
        // toolbar space.
        if (requireViewModel().applicationDataViewModel.isEditable) {
            requireBinding().toolbar.option.visibility = View.VISIBLE
            requireBinding().toolbar.option.text = getString(R.string.edit)
            requireBinding().toolbar.option.setOnClickListener {
                val action =
                    IncomeHistoryBaseFragmentDirections.actionIncomeHistoryViewFragmentToIncomeHistoryListFragment()
                findNavController().navigate(action)
            }
        } else {
            requireBinding().toolbar.option.visibility = View.GONE
        }

        adapter.apply {
            setItems(requireViewModel().applicationDataViewModel.incomeHistory?.dataList ?: arrayListOf())
            requireBinding().incomeList.adapter = this
        }

        // A missing history and an empty landlordRequest both hide the banner.
        if (!requireViewModel().applicationDataViewModel.incomeHistory?.landlordRequest.isNullOrEmpty()) {
            requireBinding().landlordRequest.root.visibility = View.VISIBLE
            requireBinding().landlordRequest.warningBanner.setReason(
                requireViewModel().applicationDataViewModel.incomeHistory?.landlordRequest
            )
        } else {
            requireBinding().landlordRequest.root.visibility = View.GONE
        }
    }
}
