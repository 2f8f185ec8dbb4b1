/*
 * Capture request body; id has no SerializedName, so Gson keeps "id" as its key.
 */
package com.mobile.whitelabel.models.payments.checkout

import com.google.gson.annotations.SerializedName

data class CaptureCheckoutRequest(
    val id: String?,
    @SerializedName("invoice_id") val invoiceId: String? = null,
    @SerializedName("seon_session") val seonSessionId: String? = null,
)
