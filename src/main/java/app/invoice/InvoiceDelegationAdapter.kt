package app.invoice

import com.hannesdorfmann.adapterdelegates4.c_2
import delegates.InvoiceDelegate

/**
 * Diffs with InvoiceDiffCallback; invoiceDelegate is added once at construction.
 */
class InvoiceDelegationAdapter(invoiceDelegate: InvoiceDelegate) :
    c_2<List<Any>>(InvoiceDiffCallback) {
    init {
        delegatesManager.a(invoiceDelegate)
    }
}
