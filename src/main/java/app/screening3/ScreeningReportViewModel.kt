/*
 * Shares a report use case, an error mapper and a screening observable with
 * FetchScreeningReportJob, which fills reportLiveData.
 */
package app.screening3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.leases.EvictionReportViewModel
import app.screening2.GetScreeningReportsUseCase
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.screening.Screening

class ScreeningReportViewModel(
    val screeningReportUseCase: GetScreeningReportsUseCase,
    val screeningReportObservable: EvictionReportViewModel,
    val apiErrorMapper: ErrorMapper
) : ViewModel() {

    /**
     * Holds the last load result; the job sets it directly, so the view observes success or error
     * here.
     */
    val reportLiveData = MutableLiveData<Res<Screening>>()
}
