package com.mobile.whitelabel.enums.snappt

import com.squareup.moshi.Json as JsonFieldName

enum class LanvoZoPaymentResponsible {
    @JsonFieldName(name = "tenant")
    TENANT,

    @JsonFieldName(name = "landlord")
    LANDLORD,

    /**
     * Its wire name is upper-case "UNKNOWN", unlike the lower-case others.
     */
    @JsonFieldName(name = "UNKNOWN")
    UNKNOWN
}
