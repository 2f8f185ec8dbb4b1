/*
 * Maps JSON provider source names to two known constants plus UNKNOWN.
 */
package com.mobile.whitelabel.enums

import com.squareup.moshi.Json

enum class UtilityProviderSources {
    @Json(name = "from_tenant")
    FROM_TENANT,

    @Json(name = "utility_profit")
    UTILITY_PROFIT,

    @Json(name = "UNKNOWN")
    UNKNOWN
}
