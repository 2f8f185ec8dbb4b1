package app.application.apply

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.analytics.Analytics
import application.completion.ApplicationSectionsViewModel
import attachment.FetchApplicationWithQueryUseCase
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import datastore.DataStore

/**
 * applicationDataViewModel is shared with the apply-now handlers, which read, reset and submit its
 * application.
 */
class ApplyNowViewModel(
    val getApplicationDetailsUseCase: FetchApplicationWithQueryUseCase,
    val dataStore: DataStore,
    val apiErrorMapper: ErrorMapper,
    val analytics: Analytics,
    val applicationDataViewModel: ApplicationSectionsViewModel
) : ViewModel() {

    /**
     * Each Res posted here is acted on once by observers through getContentIfNotHandled.
     */
    val applicationDetailsLiveData = MutableLiveData<Res<ApplicationDetails>>()

    val statusLiveData = MutableLiveData<Res<String>>()

}
