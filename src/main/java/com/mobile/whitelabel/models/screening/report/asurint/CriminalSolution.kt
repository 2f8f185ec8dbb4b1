/*
 * Wraps a nullable list of search results, which is null when none are supplied.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class CriminalSolution(
    val searchResults: List<JalteTiaResult>? = null
)
