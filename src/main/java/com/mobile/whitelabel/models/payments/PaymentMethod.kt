/*
 * Gson-mapped gateway method, read from the gateway_method_id key.
 */
package com.mobile.whitelabel.models.payments

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("gateway_method_id")
    val gatewayMethodId: String
)
