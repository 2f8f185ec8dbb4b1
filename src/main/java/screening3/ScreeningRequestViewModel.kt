package screening3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.leases.EvictionReportViewModel
import application.completion.ApplicationSectionsViewModel
import com.mobile.whitelabel.models.screening.Screening
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import repository.ScreeningRepository

/**
 * A screening request: the tenant accepts it (and goes on to give the screening information) or
 * declines it (the screening is cancelled). The outcome arrives on [result].
 */
class ScreeningRequestViewModel(
    val applicationDataViewModel: ApplicationSectionsViewModel,
) : ViewModel(), KoinComponent {

    /** The screening the request is for, as loaded by the screening screen. */
    val screeningReportObservable: EvictionReportViewModel by inject()

    private val screeningRepository: ScreeningRepository by inject()

    val result = MutableLiveData<ScreeningRequestResult>()

    val currentReport: Screening?
        get() = screeningReportObservable.screening.value

    /** Accepting leads to the screening information the tenant still has to give. */
    fun acceptRequest() {
        result.value = ScreeningRequestResult.Success(isAccepted = true)
    }

    /** Declining cancels the screening. */
    fun declineRequest() {
        val screeningId = currentReport?.id?.toIntOrNull() ?: return
        result.value = ScreeningRequestResult.Loading
        viewModelScope.launch {
            result.value = runCatching { screeningRepository.api.cancelScreening(screeningId) }
                .fold({ ScreeningRequestResult.Success(isAccepted = false) }, { ScreeningRequestResult.Error })
        }
    }

    /** The screening can be submitted once it is known. */
    fun isSubmitEnabled(): Boolean = currentReport != null
}
