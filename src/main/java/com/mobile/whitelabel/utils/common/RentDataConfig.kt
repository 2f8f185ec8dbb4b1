/*
 * Holds two prices as Doubles and two day numbers, 21 and 22.
 */
package com.mobile.whitelabel.utils.common

class RentDataConfig {
    companion object {
        const val PRICE_SUBSCRIPTION = 4.95
        const val PRICE_PAST_REPORT = 49.95

        const val DATE_PAYMENT = 21
        const val DATE_REPORTING = 22
    }
}
