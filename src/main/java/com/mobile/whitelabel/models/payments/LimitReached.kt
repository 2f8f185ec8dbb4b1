/*
 * Flags whether the bank account and card limits are reached, both defaulting to false.
 */
package com.mobile.whitelabel.models.payments

import com.google.gson.annotations.SerializedName

data class LimitReached(
    @SerializedName("bank_account")
    var bankAccount: Boolean = false,
    @SerializedName("card")
    var card: Boolean = false
)
