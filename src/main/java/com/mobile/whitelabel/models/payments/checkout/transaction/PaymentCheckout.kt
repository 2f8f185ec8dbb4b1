/*
 * Gson payment line with a transaction id, a mutable amount and an optional receiver id.
 */
package com.mobile.whitelabel.models.payments.checkout.transaction

import com.google.gson.annotations.SerializedName

data class PaymentCheckout(@SerializedName("transaction_id") val transactionId: Int,
                           var amount: Double,
                           @SerializedName("receiver_id") val receiverId: Int? = null)
