package app.invoice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.databinding.ItemInvoiceBinding
import com.mobile.whitelabel.models.jsonapi.transaction.ClientContact
import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse

/**
 * One row per batch checkout (all open invoices of one landlord): payee, number of invoices and
 * total. A tap (row or "pay now") hands the checkout on with the payee contact's payment-order and
 * partial-payment flags (false when the payee is not among [contacts]).
 */
class InvoiceDelegate(
    private val contacts: List<ClientContact>?,
    private val onItemClick: (CheckoutResponse, Boolean, Boolean) -> Any?,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        CheckoutResponseMatcher(items[position], items, position)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(ItemInvoiceBinding.inflate(LayoutInflaterFactory(parent), parent, false))

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val checkout = items[position] as CheckoutResponse
        val binding = (holder as Holder).binding
        val payee = checkout.receiver?.name
        binding.title.text = payee
        binding.payeeValue.text = payee
        binding.invoicesValue.text = checkout.countOfInvoices().toString()
        binding.totalValue.text = checkout.amount.formattedPrice()
        val leases = checkout.transactions.mapNotNull { it.lease?.name }.distinct()
        binding.rowLeases.isVisible = leases.isNotEmpty()
        binding.viewLeases.isVisible = leases.isNotEmpty()
        binding.leaseValue.text = leases.joinToString(", ")
        binding.overdue.isVisible = checkout.transactions.any { it.meta.isOverdue }
        val contact = contacts?.firstOrNull { it.userId != null && it.userId == checkout.receiver?.id }
        val click = { _: Any? ->
            onItemClick(checkout, contact?.isPaymentOrderEnabled ?: false, contact?.isPartialPaymentsAllow ?: false)
            Unit
        }
        binding.root.setOnClickListener(click)
        binding.payNow.setOnClickListener(click)
    }

    class Holder(val binding: ItemInvoiceBinding) : RecyclerView.ViewHolder(binding.root)
}

/** The invoice rows delegate for [contacts]; [onItemClick] gets (checkout, isPaymentOrderEnabled, isPartialPaymentsAllow). */
fun invoiceDelegate(contacts: List<ClientContact>?, onItemClick: (CheckoutResponse, Boolean, Boolean) -> Any?) =
    InvoiceDelegate(contacts, onItemClick)
