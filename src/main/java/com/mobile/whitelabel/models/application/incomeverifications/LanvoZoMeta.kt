/*
 * Holds a nullable paid flag that Moshi reads from the JSON key paid.
 */
package com.mobile.whitelabel.models.application.incomeverifications

import com.squareup.moshi.Json

data class LanvoZoMeta(
    @Json(name = "paid")
    val paid: Boolean?
)
