/*
 * Enum naming six rate-us events, from tour requests to messenger messages.
 */
package com.mobile.whitelabel.enums

enum class RateUsEvents {
    REQUEST_A_TOUR_RATE,
    FAVOURITE_LISTING_RATE,
    SUBMITTED_RENTAL_APPLICATION_RATE,
    SEND_A_MESSAGE_LISTING_DETAILS,
    PAY_WITH_BANK_ACCOUNT,
    MESSENGER_MESSAGES_RATE
}
