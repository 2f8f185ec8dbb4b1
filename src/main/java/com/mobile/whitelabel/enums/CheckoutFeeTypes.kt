/*
 * Says whether a checkout fee is a percentage or a fixed amount.
 */
package com.mobile.whitelabel.enums

enum class CheckoutFeeTypes(val value: String) {
    PERCENT("percent"),
    FIXED("fixed")
}
