/*
 * Groups regional, national expanded and sex offender registry search results, any of which may be
 * null.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class JalteTiaResult(
    val jalteTiaRegions: List<SearchRegion>? = null,
    val nationalExpandedSearchResults: NationalExpandedSearchResults? = null,
    val sexOffenderRegistrySearchResults: SexOffenderRegistrySearchResults? = null
)
