/*
 * Holds a screening report's info and its Asurint applicant, both read once from the
 * EvictionReportViewModel at construction; moshi is used only to build applicant.
 */
package app.screening.asurint

import androidx.lifecycle.ViewModel
import com.mobile.whitelabel.models.screening.report.ScreeningReportInfo
import com.mobile.whitelabel.models.screening.report.asurint.ApplicantAsurint
import com.squareup.moshi.Moshi
import app.leases.EvictionReportViewModel
import app.datetime.DateUtil

class AsurintReportViewModel(
    val dateUtil: DateUtil,
    moshi: Moshi,
    val screeningData: EvictionReportViewModel,
) : ViewModel() {

    val reportInfo: ScreeningReportInfo = screeningData.reportInfo

    /**
     * Null when screening has no value at construction time.
     */
    val applicant: ApplicantAsurint? = screeningData.screening.value?.getApplicant(moshi)
}
