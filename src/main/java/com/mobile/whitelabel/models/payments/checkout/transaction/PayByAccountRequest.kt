/*
 * Gson body serializing a source id and session string under source_id and seon_session keys.
 */
package com.mobile.whitelabel.models.payments.checkout.transaction

import com.google.gson.annotations.SerializedName

data class PayByAccountRequest(@SerializedName("source_id") val sourceId: Int,
                               @SerializedName("seon_session") val seonSession: String)
