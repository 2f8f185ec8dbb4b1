/*
 * Holds an invoice record as Gson reads it from snake_case JSON, keeping amount, original amount
 * and tax fee as separate Doubles.
 */
package com.mobile.whitelabel.models.payments.checkout

import com.google.gson.annotations.SerializedName

/**
 * Not Parcelable, unlike the settings model, so it cannot go directly into a Bundle.
 */
data class StripeInvoice(
    val id: Int,

    @SerializedName("user_id")
    val userId: Int,

    @SerializedName("item_id")
    val itemId: Int,

    val product: String,

    @SerializedName("gateway_token")
    val gatewayToken: String,

    val amount: Double,

    @SerializedName("original_amount")
    val originalAmount: Double,

    @SerializedName("tax_fee")
    val taxFee: Double,

    val status : String,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("updated_at")
    val updatedAt: String,
)
