/*
 * Wraps the blocked_payments JSON object, which may be null.
 */
package com.mobile.whitelabel.models.rent

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.jsonapi.transaction.BlockedPayments

data class Sender(
    @SerializedName("blocked_payments")
    val blockedPayments: BlockedPayments?
)
