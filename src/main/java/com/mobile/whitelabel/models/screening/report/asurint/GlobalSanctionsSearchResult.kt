/*
 * Holds one sanctions search: when it completed, the strategies it used, and the records it
 * matched.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class GlobalSanctionsSearchResult(
    val completedOn: String? = null,
    val searchStrategies: List<String>? = null,
    val records: List<SanctionsRecord>? = null
)
