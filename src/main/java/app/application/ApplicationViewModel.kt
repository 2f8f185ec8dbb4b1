/*
 * Groups the download, section-data and token use case collaborators for the application screen
 * and exposes one LiveData for resolving an invitation token to an application id.
 * resolveApplicationId launches an ApplicationIdResolver in viewModelScope, so the work is
 * cancelled when the view model is cleared.
 */
package app.application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import application.completion.ApplicationSectionsViewModel
import attachment.FetchApplicationDraftUseCase
import attachment.download.DownloadViewModel
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.application.ApplicationId
import kotlinx.coroutines.launch

class ApplicationViewModel(
    val downloadAttachmentsViewModel: DownloadViewModel,
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val getApplicationIdByTokenUseCase: FetchApplicationDraftUseCase,
    val apiErrorMapper: ErrorMapper,
) : ViewModel() {
    /**
     * Public and mutable so ApplicationIdResolver can write to it; each resolution replaces the
     * previous value.
     */
    val resultLiveData: MutableLiveData<Res<ApplicationId>> = MutableLiveData()

    /** Claims the invitation token; resultLiveData gets the application id or the error. */
    fun resolveApplicationId(token: String) {
        viewModelScope.launch { ApplicationIdResolver(this@ApplicationViewModel, token).resolve() }
    }
}
