/*
 * Gson-mapped bank or card details of a payment; snake_case JSON keys such as exp_year and
 * card_brand fill the camelCase fields, and card_brand is read as a CardTypes value.
 */
package com.mobile.whitelabel.models.payments

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.enums.checkout.CardTypes

data class PaymentDetails(
    @SerializedName("bank_name")
    var bankName: String? = null,
    var owner: PaymentOwner? = null,
    @SerializedName("exp_year")
    var expirationYear: Int? = null,
    @SerializedName("exp_month")
    var expirationMonth: Int? = null,
    @SerializedName("card_brand")
    var cardBrand: CardTypes? = null,
    @SerializedName("account_name")
    var accountName: String? = null,
    @SerializedName("funding")
    var funding: String? = null
)
