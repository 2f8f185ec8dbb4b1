package com.mobile.whitelabel.presentation.main.rent.leases.details

import android.content.Intent
import android.os.Bundle
import com.mobile.whitelabel.base.BaseCachedFragment
import com.mobile.whitelabel.databinding.FragmentLeaseDetailsBinding
import app.lease2.LeaseViewModel

class LeaseDetailsFragment :
  BaseCachedFragment<FragmentLeaseDetailsBinding, LeaseViewModel>(LeaseViewModel::class) {

  var leaseId: String? = null
  var needToOpenDocuments = false

  override fun onParseIntent(intent: Intent) {
    leaseId = intent.getStringExtra("leaseId")
    needToOpenDocuments = intent.getBooleanExtra("needToOpenDocuments", false)
  }

  override fun onViewReady(savedInstanceState: Bundle?) {
    // Progress starts before the fetch. leaseId may be null if the extra was missing.
    startProgress()
    requireViewModel().fetchLease(leaseId)

    // Each emitted lease id refreshes that lease and reloads payment details for it.
    requireViewModel().leaseResult.observe(viewLifecycleOwner) { leaseId ->
      requireViewModel().refresh(leaseId)
      requireViewModel().loadPaymentDetails(requireActivity())
    }

    // An observer is attached only to keep this LiveData active for the view's lifetime. The
    // callback does nothing.
    requireViewModel().leaseObservable.refreshing.observe(viewLifecycleOwner) { }

    requireBinding().swipeRefreshLayout.setOnRefreshListener {
      // A pull to refresh both re-fetches and refreshes the same id.
      requireViewModel().fetchLease(leaseId)
      requireViewModel().refresh(leaseId)
    }
  }
}
