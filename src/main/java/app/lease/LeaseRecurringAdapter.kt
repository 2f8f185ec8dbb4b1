package app.lease

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.mobile.whitelabel.models.leases.LeaseRecurring

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class LeaseRecurringAdapter(invoiceDelegate: AdapterDelegate<List<LeaseRecurring>>) :
    AsyncListDifferDelegationAdapter<LeaseRecurring>(LeaseRecurringDiffCallback) {
    init {
        delegatesManager.addDelegate(invoiceDelegate)
    }

    /**
     * The recurring item must already be in the list. If it is not, indexOfFirst gives -1 and the
     * index lookup throws.
     */
    fun updateRecurring(recurring: LeaseRecurring) {
        val id = differ.currentList.indexOfFirst { it.id == recurring.id }
        // Mutates the existing item in place, so the differ sees no change and notifyItemChanged
        // is what triggers the redraw.
        differ.currentList[id]?.nextPostDate = recurring.nextPostDate
        differ.currentList[id]?.autopay = recurring.autopay
        notifyItemChanged(id)
    }
}
