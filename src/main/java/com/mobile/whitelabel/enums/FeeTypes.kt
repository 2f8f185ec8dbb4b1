/*
 * Fee kinds read by Moshi from lowercase names, plus a literal "UNKNOWN".
 */
package com.mobile.whitelabel.enums

import com.squareup.moshi.Json

enum class FeeTypes {
    @Json(name = "fixed") FIXED,
    @Json(name = "outstanding") OUTSTANDING,
    @Json(name = "recurring") RECURRING,
    @Json(name = "UNKNOWN") UNKNOWN
}
