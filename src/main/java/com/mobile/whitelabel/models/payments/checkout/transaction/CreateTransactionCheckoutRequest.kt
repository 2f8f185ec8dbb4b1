/*
 * Gson request body naming one receiver, serialized as receiver_id, plus its list of payments.
 */
package com.mobile.whitelabel.models.payments.checkout.transaction

import com.google.gson.annotations.SerializedName

data class CreateTransactionCheckoutRequest(@SerializedName("receiver_id") val receiverId: Int,
                                            val payments: List<PaymentCheckout>)
