/*
 * Wraps the sanctions search results; the field stays null when none are given.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class SanctionsSolution(
    val searchResults: InternalSanctionsSearchResults? = null
)
