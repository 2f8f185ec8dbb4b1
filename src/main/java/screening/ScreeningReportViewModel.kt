/*
 * Holds the dependencies and uiState that ScreeningReportLambda reads and writes. It starts that
 * lambda in viewModelScope, so the load is cancelled when the view model is cleared. It also runs
 * on the main dispatcher, where uiState.value may be set directly.
 */
package screening

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import api.errors.ErrorMapper
import app.leases.EvictionReportViewModel
import app.leases.LeaseActionViewModel
import app.leases.ScreeningStateViewModel
import application.completion.ApplicationSectionsViewModel
import app.screening2.GetScreeningReportsUseCase
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.screening.Screening
import com.squareup.moshi.Moshi

class ScreeningReportViewModel(
    val screeningReportUseCase: GetScreeningReportsUseCase,
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val apiErrorMapper: ErrorMapper,
    val moshi: Moshi,
    homeObservable: LeaseActionViewModel,
    val screeningReportObservable: EvictionReportViewModel,
    val applicationObservable: ScreeningStateViewModel,
) : ViewModel() {
    /**
     * Holds no value until a load finishes; each call replaces it with SUCCESS, carrying the
     * screening and its paid flag, or ERROR, built by apiErrorMapper.
     */
    val uiState: MutableLiveData<Res<Pair<Screening, Boolean>>> = MutableLiveData()

    /** Loads the screening [screeningId]; the result arrives on [uiState]. */
    fun createVerificationSession(screeningId: Int) {
        viewModelScope.launch { ScreeningReportLambda(this@ScreeningReportViewModel, screeningId).invoke() }
    }
}
