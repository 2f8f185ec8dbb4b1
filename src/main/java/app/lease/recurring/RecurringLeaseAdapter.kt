package app.lease.recurring

import com.hannesdorfmann.adapterdelegates4.c_2
import com.mobile.whitelabel.models.leases.LeaseRecurring
import delegates.AdapterDelegate

class RecurringLeaseAdapter(recurringInvoiceDelegate: AdapterDelegate) : c_2<Any>(RecurringLeaseDiffCallback) {
    init {
        delegatesManager.a(recurringInvoiceDelegate)
    }

    /**
     * Edits the matching item in place, copying only nextPostDate and autopay, then redraws that
     * row; an unknown id changes nothing.
     */
    fun updateRecurring(recurring: LeaseRecurring) {
        val index = differ.f.indexOfFirst { (it as LeaseRecurring).id == recurring.id }

        if (index != -1) {
            differ.f[index]?.let {
                (it as LeaseRecurring).apply {
                    nextPostDate = recurring.nextPostDate
                    autopay = recurring.autopay
                }
                notifyItemChanged(index)
            }
        }
    }
}
