/*
 * Per-user flags mapped from snake_case JSON keys by Gson; each is nullable, with defaults false,
 * true and null.
 */
package com.mobile.whitelabel.models.user

import com.google.gson.annotations.SerializedName

data class UserMeta (
    @SerializedName("accepted_terms")
    val acceptedTerms: Boolean? = false,
    @SerializedName("is_intercom_enabled")
    val isIntercomEnabled: Boolean? = true,
    @SerializedName("has_online_payments")
    var hasOnlinePayments: Boolean? = null
)
