/*
 * Holds the category strings that tag transaction items; maintenance requests use "Workorder".
 */
package com.mobile.whitelabel.enums.transations

enum class TransactionItemCategories(val value: String) {
    PROPERTY_UNIT_LEASE("PropertyUnitLease"),
    TRANSACTION_PAYMENT_ONLINE("TransactionPaymentOnline"),
    TRANSACTION_MAINTENANCE_REQUEST("Workorder"),
    USER_CUSTOMER_SOURCE("UserCustomerSource")
}
