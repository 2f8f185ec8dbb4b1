/*
 * Takes the inquiry subscribers of the first applicant in a screening's credit report, reading the
 * screening once from an EvictionReportViewModel at construction.
 */
package app.ui.listeners

import androidx.lifecycle.ViewModel

import com.mobile.whitelabel.models.screening.Screening
import com.mobile.whitelabel.models.screening.report.credit.applicant.InquirySubscriber
import com.mobile.whitelabel.models.screening.report.credit.applicant.TuApplicant

import app.datetime.DateUtil

import app.leases.EvictionReportViewModel

class TuInquirySubscribersViewModel(
    tuScreeningData: EvictionReportViewModel,
    val dateUtil: DateUtil
) : ViewModel() {

    /**
     * Set only in init, so later changes to the screening's value are not reflected here.
     */
    val inquirySubscribers: List<InquirySubscriber>

    init {
        val screening = tuScreeningData.screening

        // Only the first applicant of the credit report is used
        var applicant: TuApplicant? = null
        if (screening.value != null && (screening.value as Screening?)?.credit() != null) {
            val applicants = (screening.value as Screening?)?.credit()?.applicants
            if (applicants?.isNotEmpty() == true) {
                // The non-null assertion is reached only after applicants was checked to be
                // non-empty.
                applicant = (screening.value as Screening?)?.credit()?.applicants!!.get(0)
            }
        }

        // Falls back to an empty list when the screening, its credit report, its applicants or the
        // subscriber list is missing.
        inquirySubscribers = applicant?.inquirySubscriber ?: ArrayList()
    }
}
