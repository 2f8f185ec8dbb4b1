/*
 * Maps payment method codes 1 to 18 to display strings; lookup by code falls back to OTHER, which
 * also owns code 1.
 */
package com.mobile.whitelabel.enums.transations

import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

enum class PaymentMethodTypes(
    @StringRes val resValue: Int,
    val value: Int
) {
    OTHER(R.string.other, 1),
    CASH(R.string.cash, 2),
    CHECK_CASHIER(R.string.cashiers_check, 3),
    CHECK(R.string.check, 4),
    CREDIT_CARD(R.string.credit_card, 5),
    DIRECT_DEPOSIT(R.string.direct_deposit, 6),
    ELECTRONIC_PAYMENT(R.string.electronic_payment, 7),
    MONEY_ORDER(R.string.money_order, 8),
    EFT(R.string.eft, 9),
    ACH(R.string.ach, 10),
    PAYPAL_EMAIL(R.string.paypal, 11),
    PAYPAL_CARD(R.string.credit_card_paypal, 12),
    AUTHORIZE_CARD(R.string.credit_card_authorize, 13),
    DISCOUNT(R.string.discount, 14),
    /**
     * Shares its display string with ACH, so both show the same label while keeping distinct codes
     * 10 and 15.
     */
    TCPAYMENTS_ACH(R.string.ach, 15),
    STRIPE(R.string.credit_card_stripe, 16),
    TCPAYMENTS_CARD(R.string.card, 17),
    CASH_APP(R.string.cash_app, 18);


    companion object {
        /**
         * Scans every constant on each call; null or an unknown code such as 0 returns OTHER.
         */
        fun find(value: Int?): PaymentMethodTypes {
            return values().firstOrNull { it.value == value } ?: OTHER
        }
    }
}
