/*
 * Carries checkout metadata that Gson maps from snake_case JSON keys: the calculated fee, its fee
 * settings, and an optional credit bureau price.
 */
package com.mobile.whitelabel.models.payments.checkout

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauPrice

data class CheckoutMeta(
    @SerializedName("calculated_fee")
    val calculatedFee: CalculatedFee,

    @SerializedName("fee_settings")
    val feeSettings: FeeSettings,

    @SerializedName("credit_bureau_price")
    val creditBureauPrice: CreditBureauPrice? = null
)
