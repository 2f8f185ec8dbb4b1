/*
 * Card funding kinds as lowercase strings, plus an "unknown" constant.
 */
package com.mobile.whitelabel.enums

enum class FundingStripeCards(val value: String) {
    CREDIT("credit"), DEBIT("debit"), PREPAID("prepaid"), UNKNOWN("unknown")
}
