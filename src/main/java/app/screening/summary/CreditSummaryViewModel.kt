/*
 * Builds credit-summary figures from the first applicant in the screening's credit report. Each
 * value is read once, at construction, so later changes to the screening are not reflected. Every
 * property calls firstApplicant again and falls back to a default when any link in the chain is
 * null.
 */
package app.screening.summary

import androidx.lifecycle.ViewModel
import app.leases.EvictionReportViewModel
import com.mobile.whitelabel.models.screening.report.credit.applicant.TuApplicant

class CreditSummaryViewModel(screeningData: EvictionReportViewModel) : ViewModel() {
    companion object {
        @JvmStatic
        fun firstApplicant(screeningData: EvictionReportViewModel): TuApplicant? {
            // Returns null when the screening, its credit report or its applicant list is missing,
            // or when the list is empty.
            return if (screeningData.screening.value?.credit()?.applicants?.isNotEmpty() == true) screeningData.screening.value?.credit()?.applicants!!.get(
                0
            )
            else null
        }
    }

    /**
     * A missing or non-integer result gives 350; for example, "712" gives 712 and "N/A" gives 350.
     */
    val score: Int = firstApplicant(screeningData)?.scoreModel?.score?.results?.toIntOrNull() ?: 350

    val ssnMessage: String = firstApplicant(screeningData)?.ssnMessage ?: ""

    val tradeLineCount: Int = firstApplicant(screeningData)?.tradeLines?.size ?: 0

    val publicRecordCount: Int = firstApplicant(screeningData)?.publicRecords?.size ?: 0

    val inquiryCount: Int = firstApplicant(screeningData)?.inquirySubscriber?.size ?: 0

    val collectionCount: Int = firstApplicant(screeningData)?.collections?.size ?: 0

    /**
     * True only when a score exists and both its factors and its results are non-null.
     */
    val hasScoreFactors: Boolean = firstApplicant(screeningData)
        ?.scoreModel
        ?.score
        ?.let { it.factors != null && it.results != null } == true

    val hasCreditReport: Boolean = screeningData.screening.value?.credit() != null
}
