package com.mobile.whitelabel.enums

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json as JsonFieldName

/**
 * The annotation names give the lowercase wire form; UNKNOWN is the catch-all.
 */
enum class LeaseAssigneeType {
    @SerializedName("sender") @JsonFieldName(name = "sender") SENDER,
    @SerializedName("receiver") @JsonFieldName(name = "receiver") RECEIVER,
    @SerializedName("UNKNOWN") @JsonFieldName(name = "UNKNOWN") UNKNOWN
}
