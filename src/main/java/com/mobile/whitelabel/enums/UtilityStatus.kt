package com.mobile.whitelabel.enums

import com.squareup.moshi.Json as JsonFieldName

/**
 * This JSON name is uppercase, unlike the lowercase names above.
 */
enum class UtilityStatus {
    @JsonFieldName(name = "finished")
    FINISHED,

    @JsonFieldName(name = "new")
    NEW,

    @JsonFieldName(name = "in_progress")
    IN_PROGRESS,

    @JsonFieldName(name = "UNKNOWN")
    UNKNOWN
}
