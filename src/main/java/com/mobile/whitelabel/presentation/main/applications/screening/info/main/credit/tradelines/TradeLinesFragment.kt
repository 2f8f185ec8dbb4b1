/*
 * Shows the tradelines screen from CreditSummary. It sets a counted title and three totals
 * (balance, credit limit and past due), each formatted with the localized na string as fallback.
 * It then lists the tradelines in a ReportItemAdapter and wires cancel to getBackClick.
 */
package com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.tradelines

import android.os.Bundle
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.toNATypeFormatted
import com.mobile.whitelabel.databinding.FragmentCreditTradelinesBinding
import com.tenantcloud.tenant.R
import app.credit.CreditSummary
import screening.report.adapter.ReportItemAdapter

class TradeLinesFragment : BaseFragment<FragmentCreditTradelinesBinding, CreditSummary>(
  CreditSummary::class
) {

  override fun onViewReady(savedInstanceState: Bundle?) {
    with(requireViewModel()) {
      requireBinding().title.text = getString(R.string.tradelines) + "(${tradeLines.size})"
      requireBinding().balanceTotalValue.text = balance.toNATypeFormatted(getString(R.string.na))
      // Only the credit limit goes through toInt before formatting, unlike balance and past due,
      // so any fractional part of it is dropped, e.g. 1500.5 shows as 1500.
      requireBinding().creditLimitTotalValue.text = totalCreditLimit.toInt().toNATypeFormatted(getString(R.string.na))
      requireBinding().pastDueTotalValue.text = totalPastDue.toNATypeFormatted(getString(R.string.na))
      // 8 selects the tradeline item layout
      requireBinding().recyclerView.adapter = ReportItemAdapter(requireViewModel().dateUtil, 8).apply { addItems(tradeLines) }
      requireBinding().cancel.setOnClickListener(getBackClick())
    }
  }
}
