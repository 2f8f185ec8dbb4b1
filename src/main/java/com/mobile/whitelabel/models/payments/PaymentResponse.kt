/*
 * Maps a setup intent response. Gson fills setupIntentId from id and paymentMethodId from
 * payment_method, alongside the client secret and status.
 */
package com.mobile.whitelabel.models.payments

import com.google.gson.annotations.SerializedName

data class PaymentResponse(
    @SerializedName("id")
    val setupIntentId: String,
    @SerializedName("client_secret")
    val clientSecret: String,
    val status: String,
    @SerializedName("payment_method")
    val paymentMethodId: String
)
