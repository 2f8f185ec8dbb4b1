/*
 * Pairs a state string with a Defendant and a JalteTiaMetadata value, all nullable.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class OffenderRecord (
    val state: String? = null,
    val defendant: Defendant? = null,
    val metadata: JalteTiaMetadata? = null,
)
