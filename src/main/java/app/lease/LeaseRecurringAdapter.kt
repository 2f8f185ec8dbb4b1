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
     * Updates the item with the same id in the list; an id not in the list (indexOfFirst gives -1)
     * changes nothing.
     */
    fun updateRecurring(recurring: LeaseRecurring) {
        val id = differ.currentList.indexOfFirst { it.id == recurring.id }
        if (id == -1) return
        // Mutates the existing item in place, so the differ sees no change and notifyItemChanged
        // is what triggers the redraw.
        differ.currentList[id]?.nextPostDate = recurring.nextPostDate
        differ.currentList[id]?.autopay = recurring.autopay
        notifyItemChanged(id)
    }
}
