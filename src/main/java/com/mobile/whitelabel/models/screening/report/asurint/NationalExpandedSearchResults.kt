/*
 * Groups a completion string, a list of SearchRegion entries and a list of strategy strings; every
 * field may be null.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class NationalExpandedSearchResults (
    val completedOn: String? = null,
    val regions: List<SearchRegion>? = null,
    val searchStrategies: List<String>? = null,
)
