/*
 * Shows recurring lease items through one registered adapter delegate, with list diffing from
 * RecurringLeaseDiffCallback. updateRecurring patches a shown item in place instead of submitting
 * a new list.
 */
package app.lease.recurring

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.mobile.whitelabel.models.leases.LeaseRecurring

class RecurringLeaseAdapter(recurringInvoiceDelegate: AdapterDelegate<List<Any>>) : AsyncListDifferDelegationAdapter<Any>(RecurringLeaseDiffCallback) {
    init {
        delegatesManager.addDelegate(recurringInvoiceDelegate)
    }

    fun updateRecurring(recurring: LeaseRecurring) {
        // Every item is cast to LeaseRecurring, so the list must hold only those. An id that isn't
        // found leaves the list untouched.
        val index = differ.currentList.indexOfFirst { (it as LeaseRecurring).id == recurring.id }

        if (index != -1) {
            differ.currentList[index]?.let {
                (it as LeaseRecurring).apply {
                    nextPostDate = recurring.nextPostDate
                    autopay = recurring.autopay
                }
                notifyItemChanged(index)
            }
        }
    }
}
