/*
 * Exposes the public records of the first credit applicant, read once from the screening data when
 * the model is built.
 */
package screening.records

import androidx.lifecycle.ViewModel

import com.mobile.whitelabel.models.screening.report.credit.applicant.PublicRecord

import app.leases.EvictionReportViewModel

import app.datetime.DateUtil

class PublicRecordsViewModel(tuScreeningData: EvictionReportViewModel, val dateUtil: DateUtil) : ViewModel() {
    /**
     * A missing screening value, missing credit, null or empty applicants, or null records all
     * give an empty list. Later screening changes are not seen.
     */
    val publicRecords: List<PublicRecord?> = tuScreeningData.screening.value?.credit()?.applicants?.ifEmpty { null }
            ?.get(0)?.publicRecords
            ?: arrayListOf()
}
