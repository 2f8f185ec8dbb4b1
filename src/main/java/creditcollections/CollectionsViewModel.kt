package creditcollections

import androidx.lifecycle.ViewModel
import app.datetime.DateUtil
import app.leases.EvictionReportViewModel
import com.mobile.whitelabel.models.screening.report.credit.applicant.TuCollection
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The credit report's collections: those of the screening's first applicant, and their current
 * balance total (0 when the report has none).
 */
class CollectionsViewModel(
    private val tuScreeningData: EvictionReportViewModel,
) : ViewModel(), KoinComponent {

    val dateUtil: DateUtil by inject()

    private val applicant = tuScreeningData.screening.value?.credit()?.applicants?.firstOrNull()

    val collections: List<TuCollection> = applicant?.collections.orEmpty()

    val totalPrice: Double = (applicant?.collectionsCurrentBalanceTotal ?: 0).toDouble()
}
