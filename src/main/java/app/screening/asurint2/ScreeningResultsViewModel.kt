/*
 * Counts cases and records in the criminal and sanctions parts of the current screening report,
 * read once at construction; any missing level counts as zero.
 */
package app.screening.asurint2

import androidx.lifecycle.ViewModel
import app.leases.EvictionReportViewModel

class ScreeningResultsViewModel(screeningData: EvictionReportViewModel) : ViewModel() {
    val jalteTiaResults = screeningData.screening.value
        ?.criminalAsurintReport()?.criminal?.criminalSolution?.searchResults
    val sanctionsSearchResults = screeningData.screening.value
        ?.criminalAsurintReport()?.criminal?.sanctionsSolution?.searchResults

    /**
     * Sums over every search result and region, so results with regions of 2 and 3 cases, plus one
     * with null regions, give 5.
     */
    val nationalExpandedCaseCount = jalteTiaResults
        ?.sumOf { it.nationalExpandedSearchResults?.regions?.sumOf { it.cases?.size ?: 0 } ?: 0 } ?: 0

    val criminalCaseCount = jalteTiaResults
        ?.sumOf { it.jalteTiaRegions?.sumOf { it.cases?.size ?: 0 } ?: 0 } ?: 0

    val sexOffenderRecordCount = jalteTiaResults
        ?.sumOf { it.sexOffenderRegistrySearchResults?.regions?.sumOf { it.records?.size ?: 0 } ?: 0 } ?: 0

    val globalSanctionsRecordCount = sanctionsSearchResults
        ?.globalSanctionsSearchResults?.sumOf { it.records?.size ?: 0 } ?: 0

}
