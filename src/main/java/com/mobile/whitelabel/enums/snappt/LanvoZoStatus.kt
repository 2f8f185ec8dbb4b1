package com.mobile.whitelabel.enums.snappt

import com.squareup.moshi.Json as JsonFieldName

/**
 * Wire names are lower snake_case except "UNKNOWN"; AUTO_CANCELED and CANCELED arrive as distinct
 * values.
 */
enum class LanvoZoStatus {
    @JsonFieldName(name = "created")
    CREATED,

    @JsonFieldName(name = "requested_tenant")
    REQUESTED_TENANT,

    @JsonFieldName(name = "in_process")
    IN_PROCESS,

    @JsonFieldName(name = "ready")
    READY,

    @JsonFieldName(name = "updated")
    UPDATED,

    @JsonFieldName(name = "auto_canceled")
    AUTO_CANCELED,

    @JsonFieldName(name = "canceled")
    CANCELED,

    @JsonFieldName(name = "requested_additional_documents")
    REQUESTED_ADDITIONAL_DOCUMENTS,

    @JsonFieldName(name = "UNKNOWN")
    UNKNOWN
}
