/*
 * Request body for authorizing a checkout; Gson writes snake_case keys, and the invoice and type
 * fields default to null.
 */
package com.mobile.whitelabel.models.payments.checkout

import com.google.gson.annotations.SerializedName

data class AuthorizeCheckoutRequest(
    @SerializedName("payment_method_id") val paymentMethodId: String?,
    @SerializedName("invoice_id") val invoiceId: String? = null,
    @SerializedName("payment_method_type") val paymentMethodType: String? = null,
)
