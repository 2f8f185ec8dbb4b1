/*
 * Shows the public records screen from PublicRecordsViewModel: the title carries the record count
 * in parentheses, a ReportItemAdapter lists the records, and cancel goes back through
 * getBackClick.
 */
package com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.records

import android.os.Bundle
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentCreditPublicRecordsBinding
import com.tenantcloud.tenant.R
import screening.records.PublicRecordsViewModel
import screening.report.adapter.ReportItemAdapter

class PublicRecordsFragment : BaseFragment<FragmentCreditPublicRecordsBinding, PublicRecordsViewModel>(
  PublicRecordsViewModel::class
) {

  override fun onViewReady(savedInstanceState: Bundle?) {
    // The count follows the string with no space, so four records read "Public records(4)" if that
    // is the string.
    requireBinding().title.text = getString(R.string.public_records) + "(${requireViewModel().publicRecords.size})"
    // 7 selects the public record item layout
    requireBinding().recyclerView.adapter = ReportItemAdapter(requireViewModel().dateUtil, 7).apply { addItems(requireViewModel().publicRecords) }
    requireBinding().cancel.setOnClickListener(getBackClick())
  }
}
