/*
 * Holds sex offender registry search results: when the search completed, the regions searched and
 * the strategies used; each field defaults to null.
 */
package com.mobile.whitelabel.models.screening.report.asurint

data class SexOffenderRegistrySearchResults (
    val completedOn: String? = null,
    val regions: MutableList<OffenderRegion>? = null,
    val searchStrategies: MutableList<String>? = null
) {
    /**
     * Lists all three fields by name, and a null field prints as null.
     */
    override fun toString(): String {
        return "SexOffenderRegistrySearchResults(completedOn=$completedOn, regions=$regions, searchStrategies=$searchStrategies)"
    }
}
