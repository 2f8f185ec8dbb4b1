/*
 * Holds a status, completion string and state alongside OffenderRecord entries and strategy
 * strings; every field defaults to null.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class OffenderRegion (
    val status: String? = null,
    val completedOn: String? = null,
    val state: String? = null,
    val records: List<OffenderRecord>? = null,
    val searchStrategies: List<String>? = null,
)
