/*
 * Keeps the apply-now screen's results in two LiveData streams. fetchApplicationDetails fills
 * applicationDetailsLiveData, and submitApplication fills statusLiveData. The shared
 * ApplicationSectionsViewModel holds the current application: loading details stores it there, and
 * a successful submit marks it submitted before the status is published.
 */
package app.application.apply

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import analytics.Analytics
import application.completion.ApplicationSectionsViewModel
import attachment.FetchApplicationWithQueryUseCase
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.enums.ApplicationTypes
import datastore.DataStore
import kotlinx.coroutines.launch

class ApplyNowViewModel(
    val getApplicationDetailsUseCase: FetchApplicationWithQueryUseCase,
    val dataStore: DataStore,
    val apiErrorMapper: ErrorMapper,
    val analytics: Analytics,
    val applicationDataViewModel: ApplicationSectionsViewModel
) : ViewModel() {

    val applicationDetailsLiveData = MutableLiveData<Res<ApplicationDetails>>()

    val statusLiveData = MutableLiveData<Res<String>>()

    fun loadApplicationDetails(applicationId: Int) {
        // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { fetchApplicationDetails(this@ApplyNowViewModel, applicationId) }
    }

    /** statusLiveData gets the submitted status or the mapped error. */
    fun submitApplication() {
        // Both callbacks use LiveData.setValue, which must be called on the main thread. On
        // success the cached application's status is changed first, so observers of statusLiveData
        // already see it as submitted.
        applicationDataViewModel.submit(
            onSuccess = {
                applicationDataViewModel.application?.status = ApplicationTypes.SUBMITTED.status
                statusLiveData.value = Res.SUCCESS(ApplicationTypes.SUBMITTED.status)
            },
            onError = { statusLiveData.value = Res.ERROR(apiErrorMapper.toErrorResponse(it)) }
        )
    }

}
