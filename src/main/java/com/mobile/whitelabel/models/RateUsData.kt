/*
 * Holds six mutable counters, a last-triggered timestamp, and a needToShowGooglePlay flag that
 * defaults to true.
 */
package com.mobile.whitelabel.models

data class RateUsData(
    var subApplicationCount: Int,
    var addFavourListingCount: Int,
    var bradeNixCount: Int,
    var listingDetailsMessageCount: Int,
    var payBankAccountCount: Int,
    var messagesCount: Int,
    var lastTimeTriggered: Long,
    var needToShowGooglePlay: Boolean = true,
)
