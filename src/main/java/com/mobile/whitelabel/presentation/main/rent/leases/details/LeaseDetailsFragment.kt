package com.mobile.whitelabel.presentation.main.rent.leases.details

import android.content.Intent
import android.os.Bundle
import com.mobile.whitelabel.base.BaseCachedFragment
import com.mobile.whitelabel.databinding.FragmentLeaseDetailsBinding
import app.lease2.LeaseViewModel
import app.lease2.LeaseDetailsObserver
import androidx.navigation.fragment.findNavController
import app.lease2.ActionToLeaseResponsibilities
import app.lease2.ActionToTellaRio
import app.lease2.ActionToUtilityProviders
import app.navigation.navigateSafely
import avatarlist.AvatarItem
import com.mobile.whitelabel.enums.SectionLeaseDetails
import com.mobile.whitelabel.enums.ZenvoLinScreenTypes
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.models.leases.LeaseDetailsSection
import com.tenantcloud.tenant.R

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

  /** Opens the screen of a lease details row. */
  fun onSectionClick(section: LeaseDetailsSection, lease: Lease) {
    when (section.data) {
      // Utilities already set up open their view; otherwise the set-up list.
      SectionLeaseDetails.UTILITY_PROVIDERS -> findNavController().navigate(
        ActionToUtilityProviders(
          lease.id,
          if (section.textButton == null) ZenvoLinScreenTypes.VIEW else ZenvoLinScreenTypes.LIST
        )
      )
      // optionsUtilitiesPayers maps each utility to who pays it ("landlord" or "tenant").
      SectionLeaseDetails.RESPONSIBILITIES -> {
        val payers = lease.optionsUtilitiesPayers.orEmpty()
        findNavController().navigate(
          ActionToLeaseResponsibilities(
            payers.filterValues { it.equals("landlord", true) }.keys.joinToString(", ").ifEmpty { null },
            payers.filterValues { it.equals("tenant", true) }.keys.joinToString(", ").ifEmpty { null }
          )
        )
      }
      SectionLeaseDetails.RENT_REPORTING -> findNavController().navigate(ActionToTellaRio(lease.id))
      SectionLeaseDetails.INSURANCE -> navigateSafely(R.id.action_to_lease_insurance, findNavController())
      SectionLeaseDetails.FINANCIAL -> navigateSafely(R.id.action_to_lease_financial, findNavController())
      SectionLeaseDetails.DOCUMENTS -> navigateSafely(R.id.action_to_lease_documents_activity, findNavController())
    }
  }

  /** A tap on a participant's avatar opens the lease's roommates and dependents. */
  fun onParticipantClick(item: AvatarItem, participants: List<AvatarItem>) {
    navigateSafely(R.id.action_to_lease_roommates_and_dependents, findNavController())
  }
}
