/*
 * Holds a credit transaction's reference number, subscriber, options and tracking, all nullable
 * and read by Moshi from JSON.
 */
package com.mobile.whitelabel.models.screening.report.credit

import com.squareup.moshi.Json

data class TransactionControl(
        @Json(name = "UserRefNumber") val userRefNumber: String?,
        @Json(name = "Subscriber") val subscriber: CreditSubscriber?,
        @Json(name = "Options") val options: CreditOptions?,
        @Json(name = "Tracking") val tracking: CreditTracking?
)
