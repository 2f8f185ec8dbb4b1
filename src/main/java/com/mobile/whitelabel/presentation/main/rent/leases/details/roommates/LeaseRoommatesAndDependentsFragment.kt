/*
 * Lists a lease's roommates and dependents in one recycler view, taking both lists and the lease's
 * invoicing type from the view model. onViewReady builds a flat list of section items, with each
 * non-empty group giving a header followed by its data rows. It hands that list to a delegation
 * adapter, which picks the client, roommate or dependent delegate for each item.
 */
package com.mobile.whitelabel.presentation.main.rent.leases.details.roommates

import android.os.Bundle

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import lease.ui.clientDelegate
import lease.ui.dependentDelegate
import lease.ui.roomMateDelegate

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentLeaseRoommatesAndDependentsBinding
import com.mobile.whitelabel.enums.LeaseInvoicingType
import com.mobile.whitelabel.models.jsonapi.transaction.Client
import com.mobile.whitelabel.models.leases.SectionItem
import com.tenantcloud.tenant.R

import roommates.LeaseRoommatesViewModel

class LeaseRoommatesAndDependentsFragment :
    BaseFragment<FragmentLeaseRoommatesAndDependentsBinding, LeaseRoommatesViewModel>(
        LeaseRoommatesViewModel::class
    ) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.setText(getString(R.string.roommates_and_dependents))
        requireBinding().toolbar.buttonBack.setOnClickListener {
            navController.navigateUp()
        }

        // Roommate and dependent rows share the fragment's dialog, and dependent rows format their
        // dates with the view model's date utility.
        val adapter = ListDelegationAdapter<List<SectionItem>>(clientDelegate(),
            roomMateDelegate(dialog = dialog),
            dependentDelegate(dateUtil = requireViewModel().dateUtil, dialog = dialog))
        val dependents = requireViewModel().dependents
        val roomMates = requireViewModel().roommates
        val invoicingType = requireViewModel().lease?.roommateInvoicingType
        // The separate label is used only on an exact match with the separated value. A null lease
        // or any other value falls back to combined invoicing.
        val invoicingTitle = when (invoicingType) {
            LeaseInvoicingType.SEPARATED.value -> R.string.separate_invoicing
            else -> R.string.combined_invoicing
        }
        val sectionItems = mutableListOf<SectionItem>().apply {
            // If both lists are empty, the adapter gets an empty list with no headers at all.
            if (roomMates.isNotEmpty()) {
                add(SectionItem.Header(Pair(R.string.roommates, invoicingTitle)))
                // Null roommate entries become empty Client objects, so every roommate row has
                // data to bind.
                addAll(roomMates.map { SectionItem.Data(it ?: Client()) })
            }
            if (dependents.isNotEmpty()) {
                // The dependents header takes no invoicing label; only the roommates header
                // carries one.
                add(SectionItem.Header(Pair(R.string.dependents, null)))
                addAll(dependents.map { SectionItem.Data(it) })
            }
        }

        adapter.items = sectionItems
        requireBinding().recyclerView.adapter = adapter
    }
}
