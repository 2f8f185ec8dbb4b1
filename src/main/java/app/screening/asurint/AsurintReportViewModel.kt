package app.screening.asurint

import androidx.lifecycle.ViewModel as r1_2
import com.mobile.whitelabel.models.screening.report.ScreeningReportInfo
import com.mobile.whitelabel.models.screening.report.asurint.ApplicantAsurint
import com.squareup.moshi.Moshi as h0_2
import app.leases.EvictionReportViewModel
import app.datetime.DateUtil

class AsurintReportViewModel(
    val dateUtil: DateUtil,
    moshi: h0_2,
    val screeningData: EvictionReportViewModel,
) : r1_2() {

    val reportInfo: ScreeningReportInfo = screeningData.reportInfo

    /**
     * Read once at construction, so it stays null if screening had no value then.
     */
    val applicant: ApplicantAsurint? = screeningData.screening.value?.getApplicant(moshi)
}
