/*
 * Gson-mapped, parcelable fee settings: separate Fee lists for card, bank account and debit card
 * charges, plus strings naming who bears ACH and card charges, which the two helpers turn into
 * hide-fee flags.
 */
package com.mobile.whitelabel.models.payments.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StripeConnectSettings(
    @SerializedName("card_fee")
    val cardFee: ArrayList<Fee>,

    @SerializedName("bank_account_fee")
    val bankAccountFee: ArrayList<Fee>,

    @SerializedName("debit_card_fee")
    val debitCardFee: ArrayList<Fee>,

    @SerializedName("ach_responsible")
    val achResponsible: String,

    @SerializedName("charge_responsible")
    val chargeResponsible: String

) : Parcelable {

    /**
     * Exact, case-sensitive comparison, so "Receiver" returns false and the bank fee stays shown.
     */
    fun isFeeBankHidden(): Boolean = achResponsible == "receiver"

    fun isFeeCardHidden(): Boolean = chargeResponsible == "receiver"
}
