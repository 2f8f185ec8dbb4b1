/*
 * Describes one searched region: its result, its location, the criminal cases found there and the
 * search strategies used.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class SearchRegion (
    val result: String? = null,
    val location: Location? = null,
    val cases: MutableList<CriminalCase>? = null,
    val searchStrategies: MutableList<String>? = null
)
