/*
 * Builds a credit summary once, when the object is constructed. It uses the first applicant in the
 * screening's credit data and takes that applicant's trade lines, profile balance and past-due
 * total, plus the sum of the trade-line credit limits. The screening value must already be set at
 * construction, because later changes to it are not picked up.
 */
package app.credit

import androidx.lifecycle.ViewModel
import com.mobile.whitelabel.models.screening.report.credit.applicant.TuApplicant
import com.mobile.whitelabel.models.screening.report.credit.applicant.TuTradeLine
import app.leases.EvictionReportViewModel
import app.datetime.DateUtil

class CreditSummary(tuScreeningData: EvictionReportViewModel, val dateUtil: DateUtil) :
    ViewModel() {
    val tradeLines: List<TuTradeLine>
    val balance: Int?
    val totalCreditLimit: Double
    val totalPastDue: Int?

    init {
        tradeLines = getFirstApplicant(tuScreeningData)?.tradeLines ?: ArrayList()
        balance = getFirstApplicant(tuScreeningData)?.profileSummary?.total?.balance
        var credit = 0.0
        // A null limit adds 0.0, so limits of 1000.0, null and 500.0 give 1500.0; with no
        // applicant the list is empty and the total stays 0.0.
        tradeLines.forEach { credit += it.creditLimit ?: 0.0 }
        totalCreditLimit = credit
        totalPastDue = getFirstApplicant(tuScreeningData)?.profileSummary?.pastDueItems?.totalPastDue
    }

    /**
     * Returns null when there is no screening value, no credit data, or an empty applicant list;
     * otherwise it returns the applicant at index 0.
     */
    fun getFirstApplicant(tuScreeningData: EvictionReportViewModel): TuApplicant? {
        return if (tuScreeningData.screening.value?.credit() != null
            && tuScreeningData.screening.value?.credit()?.applicants.isNullOrEmpty().not()
        ) {
            tuScreeningData.screening.value?.credit()?.applicants?.get(0)
        } else {
            null
        }
    }
}
