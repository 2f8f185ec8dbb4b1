/*
 * Groups the limit flags with whether instant verification is enabled; limitReached has no
 * default, so it must be supplied.
 */
package com.mobile.whitelabel.models.payments

import com.google.gson.annotations.SerializedName

data class MetaPayments(
    @SerializedName("is_limit_reached")
    var limitReached: LimitReached,
    @SerializedName("is_instant_verification_enabled")
    var isInstantVerificationEnabled: Boolean = false,
)
