package com.mobile.whitelabel.enums

import com.squareup.moshi.Json as JsonFieldName

/**
 * The annotation names give the lowercase wire form; UNKNOWN is the catch-all.
 */
enum class LeaseAssigneeType {
    @JsonFieldName(name = "sender") SENDER,
    @JsonFieldName(name = "receiver") RECEIVER,
    @JsonFieldName(name = "UNKNOWN") UNKNOWN
}
