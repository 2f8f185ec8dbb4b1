package com.mobile.whitelabel.models.screening.report.credit

import com.squareup.moshi.Json as JsonFieldName

/**
 * Not Parcelable, so it cannot be put into a Bundle or Intent as it stands.
 */
data class TransactionControl(
        @JsonFieldName(name = "UserRefNumber") val userRefNumber: String?,
        @JsonFieldName(name = "Subscriber") val subscriber: CreditSubscriber?,
        @JsonFieldName(name = "Options") val options: CreditOptions?,
        @JsonFieldName(name = "Tracking") val tracking: CreditTracking?
)
