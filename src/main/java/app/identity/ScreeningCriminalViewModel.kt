/*
 * Exposes criminal-history data read once, at construction, from the screening value held by an
 * EvictionReportViewModel.
 */
package app.identity

import androidx.lifecycle.ViewModel
import app.leases.EvictionReportViewModel
import app.screening.asurint2.ScreeningResultsViewModel
import com.mobile.whitelabel.models.screening.report.asurint.AsurintReport
import com.mobile.whitelabel.models.screening.report.asurint.JalteTiaResult
import com.mobile.whitelabel.models.screening.report.asurint.GlobalSanctionsSearchResult
import app.datetime.DateUtil

class ScreeningCriminalViewModel(
    screeningData: EvictionReportViewModel,
    val backgroundViewmodel: ScreeningResultsViewModel,
    val dateUtil: DateUtil
) : ViewModel() {

    // Criminal History Data
    val asurintReport: AsurintReport? = screeningData.screening.value?.asurintReport()
    /**
     * Both lists are assigned only in init. They stay null when the screening value, its criminal
     * report or any step of the chain is null.
     */
    val jalteTiaResults: List<JalteTiaResult>?
    val globalSanctionsResults: List<GlobalSanctionsSearchResult>?

    init {
        // screening.value is read only at construction, here and for asurintReport, so later
        // changes to it do not reach these properties.
        val criminal = screeningData.screening.value?.criminalAsurintReport()?.criminal
        jalteTiaResults = criminal?.criminalSolution?.searchResults
        globalSanctionsResults = criminal?.sanctionsSolution?.searchResults?.globalSanctionsSearchResults
    }

}
