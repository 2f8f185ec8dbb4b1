/*
 * Listing statuses as integer codes, from 0 for UNLISTED to 3 for REJECTED.
 */
package com.mobile.whitelabel.enums

enum class ListingStatuses(val value: Int) {
    UNLISTED(0), LISTED(1), PENDING(2), REJECTED(3)
}
