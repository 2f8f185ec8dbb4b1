/*
 * Pairs a nullable SnapptReportResult with nullable SnapptReportLanvoZoDetails, both defaulting to
 * null.
 */
package com.mobile.whitelabel.models.application.incomeverifications.snappt

import com.mobile.whitelabel.enums.snappt.SnapptReportResult

data class SnapptReportReport(
    val result: SnapptReportResult? = null,
    val lanvoZoDetails: SnapptReportLanvoZoDetails? = null
)
