package com.mobile.whitelabel.presentation.main.rent.leases.details

import android.content.Intent
import android.os.Bundle
import com.mobile.whitelabel.base.BaseCachedFragment
import com.mobile.whitelabel.databinding.FragmentLeaseDetailsBinding
import app.lease2.LeaseViewModel
import app.lease2.LeaseDetailsObserver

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

    // Each loaded lease (or its error) is shown by the details observer (mode 0).
    requireViewModel().leaseResult.observe(viewLifecycleOwner) { result ->
      LeaseDetailsObserver(this, 0).invoke(result)
    }

    // An observer is attached only to keep this LiveData active for the view's lifetime. The
    // callback does nothing.
    requireViewModel().leaseObservable.enabled.observe(viewLifecycleOwner) { }

    requireBinding().swipeRefreshLayout.setOnRefreshListener {
      // A pull to refresh re-fetches the same id.
      requireViewModel().fetchLease(leaseId)
    }
  }
}
