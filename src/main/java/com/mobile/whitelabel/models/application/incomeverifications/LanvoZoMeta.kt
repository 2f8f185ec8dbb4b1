package com.mobile.whitelabel.models.application.incomeverifications

import json.JsonFieldName

/**
 * Paid is nullable, so callers must handle a missing value.
 */
data class LanvoZoMeta(
    @JsonFieldName(name = "paid")
    val paid: Boolean?
)
