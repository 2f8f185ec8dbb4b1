/*
 * Fills the credit profile summary screen from CreditReportViewModel in three parts. It shows an
 * address list or an empty-state view, then SummaryInfo rows from the first applicant's profile
 * summary, then employment text with the na string as fallback. Six category labels are resolved
 * once and matched by position to six summary fields, each paired with its past-due value.
 */
package com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.profile

import android.os.Bundle
import android.view.View
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.toNAType
import com.mobile.whitelabel.databinding.FragmentCreditProfileSummaryBinding
import com.mobile.whitelabel.models.screening.report.credit.applicant.summary.SummaryInfo
import com.tenantcloud.tenant.R
import screening.credit.CreditReportViewModel
import creditreport.CreditFactorAdapter
import screening.report.adapter.ReportItemAdapter

class ProfileSummaryFragment : BaseFragment<FragmentCreditProfileSummaryBinding, CreditReportViewModel>(
  CreditReportViewModel::class
) {

  override fun onViewReady(savedInstanceState: Bundle?) {
    with(requireViewModel()) {
      val addressList = addresses

      // Only one of addressRecycler and addressesEmpty is made visible here; the other keeps the
      // visibility set in the layout.
      if (addressList.isNotEmpty()) {
        requireBinding().addressRecycler.visibility = View.VISIBLE
        // 6 selects the address item layout
        val adapter = ReportItemAdapter(requireViewModel().dateUtil, 6).apply { addItems(addressList) }
        requireBinding().addressRecycler.adapter = adapter
      } else {
        requireBinding().addressesEmpty.visibility = View.VISIBLE
      }

      // Order matters: indices 0 to 5 must line up with revolving, installment, mortgage, open,
      // closedWithBal and total below.
      val summaryInfoTypes = listOf(
        getString(R.string.revolving),
        getString(R.string.installment),
        getString(R.string.mortgage),
        getString(R.string.open),
        getString(R.string.closed_balance),
        getString(R.string.total))

      val tuScreeningData = tuScreeningData

      val summaryInfoList = mutableListOf<SummaryInfo>()
      // With no first applicant or no profile summary the block is skipped and the adapter gets an
      // empty list. A null pastDueItems passes null as each past-due value, and any category whose
      // updateSummaryInfo returns null is left out, so fewer than six rows can appear.
      CreditReportViewModel.getFirstApplicant(tuScreeningData)?.profileSummary?.apply {
        revolving.updateSummaryInfo(this.pastDueItems?.revolvingPastDue, summaryInfoTypes.component1())?.let { summaryInfoList.add(it) }
        installment.updateSummaryInfo(this.pastDueItems?.installmentPastDue, summaryInfoTypes.component2())?.let { summaryInfoList.add(it) }
        mortgage.updateSummaryInfo(this.pastDueItems?.mortgagePastDue, summaryInfoTypes.component3())?.let { summaryInfoList.add(it) }
        open.updateSummaryInfo(this.pastDueItems?.openPastDue, summaryInfoTypes.component4())?.let { summaryInfoList.add(it) }
        closedWithBal.updateSummaryInfo(this.pastDueItems?.closedWithBalPastDue, summaryInfoTypes.component5())?.let { summaryInfoList.add(it) }
        // The sixth label is read by index because the standard library defines List destructuring
        // functions only up to component5.
        total.updateSummaryInfo(this.pastDueItems?.totalPastDue, summaryInfoTypes[5])?.let { summaryInfoList.add(it) }
      }
      // 1 selects the summary item layout
      val adapter = CreditFactorAdapter(1).apply { addItems(summaryInfoList) }
      requireBinding().itemsRecycler.adapter = adapter

      requireBinding().descriptionEmployment.text = employmentsText.toNAType(getString(R.string.na))
      requireBinding().cancel.setOnClickListener(getBackClick())
    }
  }
}
