/*
 * Request body for confirming a checkout; Gson writes snake_case keys, and the payment method id
 * may be null.
 */
package com.mobile.whitelabel.models.payments.checkout

import com.google.gson.annotations.SerializedName

data class ConfirmCheckoutRequest(
    @SerializedName("payment_intent_id") val paymentIntentId: String,
    @SerializedName("payment_method_id") val paymentMethodId: String?,
)
