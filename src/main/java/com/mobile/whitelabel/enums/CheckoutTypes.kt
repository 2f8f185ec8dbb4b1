/*
 * Lists the checkout kinds with their string values.
 */
package com.mobile.whitelabel.enums

enum class CheckoutTypes(val value: String) {
    COMBINED_FLOW("combined_flow"),
    /**
     * This value is "trans_union", not the constant's lower-case name.
     */
    SCREENING_REPORT("trans_union"),
    APPLICATION_FEE("application_fee"),
    INCOME_VERIFICATION("income_verification"),
    TRANSACTION("transaction"),
    AUTOPAY("autopay"),
    BATCH("batch"),
    SUBSCRIPTION("subscription")
}
