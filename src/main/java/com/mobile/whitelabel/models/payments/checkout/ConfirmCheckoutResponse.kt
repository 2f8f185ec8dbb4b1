/*
 * Result of confirming a checkout; Gson reads the JSON "id" into paymentIntentId, and status keeps
 * its own name.
 */
package com.mobile.whitelabel.models.payments.checkout

import com.google.gson.annotations.SerializedName

data class ConfirmCheckoutResponse(
    @SerializedName("id") val paymentIntentId: String,
    @SerializedName("client_secret") val clientSecret: String,
    val status: String,
)
