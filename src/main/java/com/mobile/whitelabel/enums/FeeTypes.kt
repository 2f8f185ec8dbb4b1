package com.mobile.whitelabel.enums

import ma0.JsonFieldName

/**
 * The annotation names give the lowercase wire form; UNKNOWN is the catch-all.
 */
enum class FeeTypes {
    @JsonFieldName(name = "fixed") FIXED,
    @JsonFieldName(name = "outstanding") OUTSTANDING,
    @JsonFieldName(name = "recurring") RECURRING,
    @JsonFieldName(name = "UNKNOWN") UNKNOWN
}
