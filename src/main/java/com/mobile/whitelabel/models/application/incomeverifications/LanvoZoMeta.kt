package com.mobile.whitelabel.models.application.incomeverifications

import com.squareup.moshi.Json as JsonFieldName

/**
 * Paid is nullable, so callers must handle a missing value.
 */
data class LanvoZoMeta(
    @JsonFieldName(name = "paid")
    val paid: Boolean?
)
