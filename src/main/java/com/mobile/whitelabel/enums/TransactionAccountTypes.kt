/*
 * Defines a single entry, RENT, with numeric code 11.
 */
package com.mobile.whitelabel.enums

enum class TransactionAccountTypes(val value: Int) {
    RENT(11),
}
