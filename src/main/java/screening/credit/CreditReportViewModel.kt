/*
 * Reads the first applicant of the screening's credit report once, at construction, and exposes
 * its addresses, its employments and the employments joined into text. updateSummaryInfo fills a
 * SummaryInfo in place.
 */
package screening.credit

import androidx.lifecycle.ViewModel
import app.leases.EvictionReportViewModel
import com.mobile.whitelabel.models.screening.report.credit.applicant.TuAddress
import com.mobile.whitelabel.models.screening.report.credit.applicant.TuApplicant
import com.mobile.whitelabel.models.screening.report.credit.applicant.TuEmployment
import com.mobile.whitelabel.models.screening.report.credit.applicant.summary.SummaryInfo
import app.datetime.DateUtil

class CreditReportViewModel(
    val tuScreeningData: EvictionReportViewModel,
    val dateUtil: DateUtil
) : ViewModel() {

    companion object {
        @JvmStatic
        fun getFirstApplicant(tuScreeningData: EvictionReportViewModel): TuApplicant? {
            // Returns null when the screening has no value, it has no credit report, or the
            // applicant list is null or empty.
            val screening = tuScreeningData.screening.value ?: return null
            val creditReport = screening.credit() ?: return null
            val applicants = creditReport.applicants
            return if (!applicants.isNullOrEmpty()) applicants[0] else null
        }

        @JvmStatic
        fun updateSummaryInfo(info: SummaryInfo?, integer: Int?, tu: String?): SummaryInfo? =
            if (info != null) {
                info.name = tu
                info.pastDue = integer ?: 0;
                info
            } else {
                null
            }
    }

    /**
     * screening.value is read only while the view model is built, so later screening updates never
     * reach these lists. A missing applicant or list gives an empty list.
     */
    val addresses: List<TuAddress> = getFirstApplicant(tuScreeningData)?.addresses ?: ArrayList()

    val employments: List<TuEmployment> = getFirstApplicant(tuScreeningData)?.employments ?: ArrayList()

    /**
     * Declared after employments, so that list is already set. Each employment's toString fills
     * one line, and no employments gives an empty string.
     */
    val employmentsText: String = employments.joinToString(
        separator = "\n",
        transform = { employment -> employment.toString() }
    )
}
