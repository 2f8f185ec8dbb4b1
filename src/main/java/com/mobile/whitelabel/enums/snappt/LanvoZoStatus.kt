/*
 * Statuses Moshi reads from snake_case JSON names, covering creation, processing, readiness,
 * updates and cancellation.
 */
package com.mobile.whitelabel.enums.snappt

import com.squareup.moshi.Json

enum class LanvoZoStatus {
    @Json(name = "created")
    CREATED,

    @Json(name = "requested_tenant")
    REQUESTED_TENANT,

    @Json(name = "in_process")
    IN_PROCESS,

    @Json(name = "ready")
    READY,

    @Json(name = "updated")
    UPDATED,

    @Json(name = "auto_canceled")
    AUTO_CANCELED,

    @Json(name = "canceled")
    CANCELED,

    @Json(name = "requested_additional_documents")
    REQUESTED_ADDITIONAL_DOCUMENTS,

    /**
     * Unlike the rest, this name is uppercase, so it matches only the literal string UNKNOWN.
     */
    @Json(name = "UNKNOWN")
    UNKNOWN
}
