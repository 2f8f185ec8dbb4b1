/*
 * Lease assignee roles, SENDER and RECEIVER, named lowercase for both Gson and Moshi, plus UNKNOWN
 * named in uppercase.
 */
package com.mobile.whitelabel.enums

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

enum class LeaseAssigneeType {
    @SerializedName("sender") @Json(name = "sender") SENDER,
    @SerializedName("receiver") @Json(name = "receiver") RECEIVER,
    @SerializedName("UNKNOWN") @Json(name = "UNKNOWN") UNKNOWN
}
