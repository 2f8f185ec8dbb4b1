/*
 * Payment method kinds keyed by lowercase codes, plus several non-method entries such as HEADER
 * and WARNING.
 */
package com.mobile.whitelabel.enums.checkout

enum class PaymentTypes(val value: String) {
    CARD("card"),
    BANK_ACCOUNT("bank_account"),
    CASH_APP("cashapp"),
    US_BANK_ACCOUNT("us_bank_account"),
    NEW_BANK("new_bank"),
    NEW_CARD("new_card"),
    GOOGLE_PAY("gpay"),

    HEADER("header"),
    WARNING("warning"),
    SETUP_INTENT("setup_intent"),
    REQUIRES_ACTION("requires_action"),
    VERIFY_WITH_MICRODEPOSITS("verify_with_microdeposits"),

    UNKNOWN("unknown");

    companion object {
        /**
         * Scans entries in order for a matching value; null or an unmatched code such as "paypal"
         * returns UNKNOWN instead of throwing.
         */
        fun find(value: String?): PaymentTypes {
            return entries.find { it.value == value } ?: UNKNOWN
        }
    }
}
