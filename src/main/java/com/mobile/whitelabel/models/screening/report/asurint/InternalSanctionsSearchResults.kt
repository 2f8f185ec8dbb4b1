/*
 * Wraps a list of global sanctions search results; the list itself may be null.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class InternalSanctionsSearchResults(
    val globalSanctionsSearchResults: List<GlobalSanctionsSearchResult>? = null
)
