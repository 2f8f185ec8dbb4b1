/*
 * Exposes the credit score factors of the screening's first credit applicant, read once when the
 * view model is built.
 */
package app.screening

import androidx.lifecycle.ViewModel
import app.leases.EvictionReportViewModel
import com.mobile.whitelabel.models.screening.Screening
import com.mobile.whitelabel.models.screening.report.credit.applicant.Factor
import com.mobile.whitelabel.models.screening.report.credit.applicant.TuApplicant

class TuFactorsViewModel(tuScreeningData: EvictionReportViewModel) : ViewModel() {
  val factors: List<Factor>

  init {
    val screening = tuScreeningData.screening
    var applicant: TuApplicant? = null
    if (screening.getValue() != null) {
      val screening_ = (screening.getValue() as Screening?)
      if (screening_ != null && screening_.credit() != null) {
        val applicants = (screening.getValue() as Screening?)?.credit()?.applicants
        if (applicants != null && applicants.isNotEmpty()) {
          applicant = (screening.getValue() as Screening?)?.credit()?.applicants!![0]
        }
      }
    }

    // Any missing link, such as a null screening, no credit section or no applicants, yields an
    // empty list; later screening changes are not picked up.
    factors = applicant?.scoreModel?.score?.factors ?: ArrayList()
  }
}
