package com.mobile.whitelabel.enums

import com.squareup.moshi.Json as JsonFieldName

/**
 * This JSON name is uppercase, unlike the lowercase names above.
 */
enum class UtilityProviderSources {
    @JsonFieldName(name = "from_tenant")
    FROM_TENANT,

    @JsonFieldName(name = "utility_profit")
    UTILITY_PROFIT,

    @JsonFieldName(name = "UNKNOWN")
    UNKNOWN
}
