/*
 * Card brands that Gson reads from lowercase keys via SerializedName, each with a display name in
 * realName.
 */
package com.mobile.whitelabel.enums.checkout

import com.google.gson.annotations.SerializedName

enum class CardTypes(val realName: String) {
    @SerializedName("amex")
    AMEX("Amex"),

    @SerializedName("cartes_bancaires")
    CARTES_BANCAIRES("Cartes Bancaires"),

    @SerializedName("diners")
    DINERS("Diners"),

    @SerializedName("discover")
    DISCOVER("Discover"),

    @SerializedName("jcb")
    JCB("JCB"),

    @SerializedName("mastercard")
    MASTERCARD("Mastercard"),

    @SerializedName("gpay")
    GPAY("Google Pay"),

    @SerializedName("visa")
    VISA("Visa"),

    /**
     * The key here is cash_app, while PaymentTypes.CASH_APP uses cashapp, so the two strings
     * differ.
     */
    @SerializedName("cash_app")
    CASH_APP("Cash App"),

    @SerializedName("unionpay")
    UNIONPAY("Unionpay"),

    @SerializedName("unknown")
    UNKNOWN("Unknown")
}
