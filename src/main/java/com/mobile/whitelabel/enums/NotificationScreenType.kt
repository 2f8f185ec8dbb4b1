/*
 * Enum naming notification screen kinds, from utility setups to maintenance requests.
 */
package com.mobile.whitelabel.enums

enum class NotificationScreenType {
    UTILITY_SETUPS, ONLINE_PAYMENTS, INVOICES, RENT_REPORTING, MAINTENANCE_REQUESTS
}
