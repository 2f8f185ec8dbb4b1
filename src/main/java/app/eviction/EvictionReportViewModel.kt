/*
 * Exposes the screening's evictionHousing and its activities, which are an empty list when either
 * is null. On creation it calls getApplicant with moshi on the current screening value, if there
 * is one.
 */
package app.eviction

import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import app.leases.EvictionReportViewModel as EvictionReportStateViewModel
import app.datetime.DateUtil

class EvictionReportViewModel(
    val dateUtil: DateUtil,
    moshi: Moshi,
    screeningData: EvictionReportStateViewModel
): ViewModel() {

    val evictionAsurint = screeningData.evictionHousing
    val activities = evictionAsurint?.activities.orEmpty()

    init {

        screeningData.screening.value?.getApplicant(moshi)
    }
}
