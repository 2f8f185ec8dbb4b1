package app.application.ui

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.leases.EvictionReportViewModel
import app.leases.LeaseActionViewModel
import application.completion.ApplicationSectionsViewModel
import attachment.FetchApplicationStatusUseCase
import attachment.FetchApplicationUseCase
import attachment.FetchApplicationWithQueryUseCase
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import kotlinx.coroutines.flow.update
import app.datetime.DateUtil

/**
 * These results are filled by the coroutine extension functions in this package.
 */
class ApplicationDetailsViewModel(
    val getApplicationDetailsUseCase: FetchApplicationWithQueryUseCase,
    val deleteApplicationUseCase: FetchApplicationStatusUseCase,
    val apiErrorMapper: ErrorMapper,
    val analytics: Analytics,
    val screeningReportObservable: EvictionReportViewModel,
    val dateUtil: DateUtil,
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val createChatUseCase: FetchApplicationUseCase,
    val homeObservable: LeaseActionViewModel
) : ViewModel() {

    /**
     * On success this holds a Pair of the thread and the caller's data string.
     */
    val threadResult = MutableLiveData<Res<Any, ErrorResponse>>()
    /**
     * On success this holds a Pair of the application and the shouldReload flag.
     */
    val detailsResult = MutableLiveData<Res<Any, ErrorResponse>>()
    val deleteResult = MutableLiveData<Res<Any, ErrorResponse>>()

    // Marks the home screen and the application data as needing a reload.
    fun setRefreshRequired() {
        homeObservable.errorState.update { true }
        // postValue applies later on the main thread, unlike the immediate update above.
        applicationDataViewModel.applicationObservable.refreshRequired.postValue(true)
    }
}
