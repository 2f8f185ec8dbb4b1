package app.screening.eviction

import androidx.lifecycle.ViewModel
import app.leases.EvictionReportViewModel

class EvictionActivityViewModel(
    screeningData: EvictionReportViewModel
) : ViewModel() {

    // Asurint Data

    val activityCount = screeningData.getEvictionHousing()?.activities?.size ?: 0

    init {
        // The report is looked up but not kept
        screeningData.screening.value?.asurintReport()
    }

    /**
     * This is true whenever eviction housing exists, so it can be true while activityCount is 0.
     */
    val hasAsurintReport = screeningData.getEvictionHousing() != null
}
