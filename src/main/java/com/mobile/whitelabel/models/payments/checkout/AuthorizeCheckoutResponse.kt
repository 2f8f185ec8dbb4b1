/*
 * Gson reads the JSON key "id" into paymentIntentId.
 */
package com.mobile.whitelabel.models.payments.checkout

import com.google.gson.annotations.SerializedName

data class AuthorizeCheckoutResponse(
    @SerializedName("id") val paymentIntentId: String,
)
