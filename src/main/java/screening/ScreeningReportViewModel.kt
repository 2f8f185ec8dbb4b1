package screening

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData as s0_2
import api.errors.ErrorMapper
import app.leases.EvictionReportViewModel
import app.leases.LeaseActionViewModel
import app.leases.ScreeningStateViewModel
import application.completion.ApplicationSectionsViewModel
import app.screening2.GetScreeningReportsUseCase
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.screening.Screening
import com.squareup.moshi.Moshi as h0_2

/**
 * These dependencies are public vals so that ScreeningReportLambda can reach them directly.
 */
class ScreeningReportViewModel(
    val screeningReportUseCase: GetScreeningReportsUseCase,
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val apiErrorMapper: ErrorMapper,
    val moshi: h0_2,
    homeObservable: LeaseActionViewModel,
    val screeningReportObservable: EvictionReportViewModel,
    val applicationObservable: ScreeningStateViewModel,
) : ViewModel() {
    /**
     * Success carries the screening paired with the paid flag from getIsPaidScreening.
     */
    val uiState: s0_2<Res<Pair<Screening, Boolean>>> = s0_2()

    /** Loads the screening [screeningId]; the result arrives on [uiState]. */
    fun createVerificationSession(screeningId: Int) {
        viewModelScope.launch { ScreeningReportLambda(this@ScreeningReportViewModel, screeningId).invoke() }
    }
}
