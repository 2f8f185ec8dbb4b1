/*
 * Holds a payer's first and last name, both mutable and nullable, mapped from snake_case JSON by
 * Gson.
 */
package com.mobile.whitelabel.models.payments

import com.google.gson.annotations.SerializedName

data class PaymentOwner(
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null
)
