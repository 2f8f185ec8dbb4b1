/*
 * Party responsible for payment, parsed by Moshi from lowercase JSON names.
 */
package com.mobile.whitelabel.enums.snappt

import com.squareup.moshi.Json

enum class LanvoZoPaymentResponsible {
    @Json(name = "tenant")
    TENANT,

    @Json(name = "landlord")
    LANDLORD,

    @Json(name = "UNKNOWN")
    UNKNOWN
}
