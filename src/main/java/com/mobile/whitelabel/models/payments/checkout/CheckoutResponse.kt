/*
 * Models a checkout reply holding the amount, status, parties, transactions, metadata, Stripe
 * invoice and products. equals and hashCode both use the same seven fields, so replies that
 * compare equal always hash alike, which keeps them consistent in hash-based sets and maps.
 */
package com.mobile.whitelabel.models.payments.checkout

import com.mobile.whitelabel.models.rent.Receiver
import com.mobile.whitelabel.models.rent.Sender
import com.mobile.whitelabel.models.rent.Transaction

data class CheckoutResponse(
    val token: String,
    val amount: Double,
    val meta: CheckoutMeta? = null,
    val sender: Sender? = null,
    var transactions: ArrayList<Transaction> = arrayListOf(),
    val receiver: Receiver? = null,
    val status: Int,
    val stripeInvoice: StripeInvoice? = null,
    val products: List<CheckoutProduct>? = null
) {
    /**
     * Returns the size of transactions, which is 0 for the default empty list.
     */
    fun countOfInvoices() = transactions.size

    // token and products are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutResponse) return false
        return amount == other.amount &&
            meta == other.meta &&
            sender == other.sender &&
            transactions == other.transactions &&
            receiver == other.receiver &&
            status == other.status &&
            stripeInvoice == other.stripeInvoice
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next field, with a null
        // field adding 0, over the same fields that equals compares.
        var result = amount.hashCode()
        result = 31 * result + (meta?.hashCode() ?: 0)
        result = 31 * result + (sender?.hashCode() ?: 0)
        result = 31 * result + transactions.hashCode()
        result = 31 * result + (receiver?.hashCode() ?: 0)
        // status is an Int, so its value is added directly instead of a hashCode call.
        result = 31 * result + status
        result = 31 * result + (stripeInvoice?.hashCode() ?: 0)
        return result
    }
}
