/*
 * Gson model of Stripe Connect fees for card, bank account and debit card payments, each a Double.
 */
package com.mobile.whitelabel.models.payments.checkout

import com.google.gson.annotations.SerializedName

data class StripeConnectFee(
    @SerializedName("card_fee") val cardFee: Double,
    @SerializedName("bank_account_fee") val bankAccountFee: Double,
    @SerializedName("debit_card_fee") val debitCardFee: Double,
)
