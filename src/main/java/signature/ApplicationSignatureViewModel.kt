/*
 * Holds the signature screen's state: the shared application sections view model, plus the upload
 * use case and error mapper that SignatureSubmitAction uses. It also has two LiveData outputs:
 * result for the signature upload and pendingState for the final submit.
 */
package signature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import application.completion.ApplicationSectionsViewModel
import api.errors.ErrorMapper
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import signature3.SignatureUploadUseCase
import app.datetime.DateUtil

class ApplicationSignatureViewModel(
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val applicationSignatureUseCase: SignatureUploadUseCase,
    val apiErrorMapper: ErrorMapper,
    dateUtil: DateUtil,
) : ViewModel() {

    /**
     * This is typed Any, so an observer must cast; SignatureSubmitAction only puts Res values
     * here.
     */
    val pendingState: MutableLiveData<Any> = MutableLiveData()

    val result: MutableLiveData<Res<EmptyResponse>> = MutableLiveData()

    /** Runs [onApplicationMissing] when no application is held any more (the screen must close). */
    fun update(onApplicationMissing: () -> Unit) {
        if (applicationDataViewModel.application == null) {
            onApplicationMissing()
        }
    }
}
