/*
 * Shows the collections screen from CollectionsViewModel. The title is the collections string with
 * the item count appended in parentheses and no space, so three items read "Collections(3)" if the
 * string is "Collections". A ReportItemAdapter fills the list, and cancel goes back through
 * getBackClick.
 */
package com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.collections

import android.os.Bundle
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.toNATypeFormatted
import com.mobile.whitelabel.databinding.FragmentCreditCollectionsBinding
import com.tenantcloud.tenant.R
import creditcollections.CollectionsViewModel
import screening.report.adapter.ReportItemAdapter

class CollectionsFragment : BaseFragment<FragmentCreditCollectionsBinding, CollectionsViewModel>(
  CollectionsViewModel::class
) {

  override fun onViewReady(savedInstanceState: Bundle?) {
    requireBinding().title.text = getString(R.string.collections) + "(${requireViewModel()
      .collections.size})"
    // toInt converts totalPrice before formatting, so if totalPrice holds a fraction it is
    // dropped, e.g. 120.75 becomes 120. The localized na string is passed as the fallback.
    requireBinding().totalPrice.text = requireViewModel().totalPrice.toInt().toNATypeFormatted(
      getString(R.string.na)
    )
    // 4 selects the collections item layout
    requireBinding().recyclerView.adapter = ReportItemAdapter(
      requireViewModel().dateUtil,
      4
    ).apply { addItems(requireViewModel().collections) }
    requireBinding().cancel.setOnClickListener(getBackClick())
  }
}
