package com.mobile.whitelabel.enums

import com.squareup.moshi.Json as JsonFieldName

/**
 * The annotation names give the lowercase wire form; UNKNOWN is the catch-all.
 */
enum class FeeTypes {
    @JsonFieldName(name = "fixed") FIXED,
    @JsonFieldName(name = "outstanding") OUTSTANDING,
    @JsonFieldName(name = "recurring") RECURRING,
    @JsonFieldName(name = "UNKNOWN") UNKNOWN
}
