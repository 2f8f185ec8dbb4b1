/*
 * Shows the inquiries screen from TuInquirySubscribersViewModel: a counted title, the subscriber
 * list in a ReportItemAdapter, and a cancel button wired to getBackClick.
 */
package com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.inquires

import android.os.Bundle
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentCreditInquiresBinding
import com.tenantcloud.tenant.R
import app.ui.listeners.TuInquirySubscribersViewModel
import screening.report.adapter.ReportItemAdapter

class InquiresFragment: BaseFragment<FragmentCreditInquiresBinding, TuInquirySubscribersViewModel>(
  TuInquirySubscribersViewModel::class){
  override fun onViewReady(savedInstanceState: Bundle?) {
    // The count is appended with no space, so two subscribers give "Inquiries(2)" if the string
    // reads "Inquiries"; an empty list gives "(0)".
    requireBinding().title.text =
      getString(R.string.inquiries) + "(${requireViewModel().inquirySubscribers.size})"
    // 5 selects the inquiry subscriber item layout
    requireBinding().recyclerView.adapter = ReportItemAdapter(requireViewModel().dateUtil,
      5).apply { addItems(requireViewModel().inquirySubscribers) }
    requireBinding().cancel.setOnClickListener(getBackClick())
  }
}
