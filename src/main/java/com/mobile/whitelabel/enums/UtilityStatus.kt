/*
 * Maps three JSON progress names of a utility to constants, alongside UNKNOWN.
 */
package com.mobile.whitelabel.enums

import com.squareup.moshi.Json

enum class UtilityStatus {
    @Json(name = "finished")
    FINISHED,

    @Json(name = "new")
    NEW,

    @Json(name = "in_progress")
    IN_PROGRESS,

    @Json(name = "UNKNOWN")
    UNKNOWN
}
