/*
 * Holds the state for the application details screen. Each public action starts a coroutine in
 * viewModelScope that calls an extension function in this package. That function runs a use case
 * and writes a Res success or error into the matching LiveData. Failures are turned into error
 * responses by apiErrorMapper. A successful delete also raises refresh flags on the shared home
 * and application-data observables, so other screens reload.
 */
package app.application.ui

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.launch
import app.application.ui.deleteApplication as deleteApplicationRequest
import app.datetime.DateUtil

/**
 * Use cases and shared observables are public so the package's extension functions can reach them.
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
     * Set only by loadThread, with the created thread paired with the caller's string.
     */
    val threadResult = MutableLiveData<Res<Any>>()
    val detailsResult = MutableLiveData<Res<Any>>()
    val deleteResult = MutableLiveData<Res<Any?>>()

    /** detailsResult gets the application (paired with shouldReload) or the error. */
    fun loadApplication(applicationId: Int, shouldReload: Boolean) {
        viewModelScope.launch { loadApplicationDetails(applicationId, shouldReload) }
    }

    /** deleteResult gets the answer of the delete, or its error. */
    fun deleteApplication(applicationId: Int) {
        // The alias is needed here. Without it, the call would resolve to this member function and
        // not the extension, so it would call itself forever.
        viewModelScope.launch { deleteApplicationRequest(applicationId) }
    }

    // Marks the home screen and the application data as needing a reload.
    fun setRefreshRequired() {
        // This sets the flag through the flow's update function. postValue on the next line can be
        // called from any thread, and the value is delivered later.
        homeObservable.errorState.update { true }
        applicationDataViewModel.applicationObservable.refreshRequired.postValue(true)
    }
}
