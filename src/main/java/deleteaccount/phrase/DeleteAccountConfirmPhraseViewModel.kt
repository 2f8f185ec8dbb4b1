package deleteaccount.phrase

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user.DeleteAccountByPhraseUseCase
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.delete.DeleteAccountByPhraseRequest
import api.errors.ErrorMapper
import favorites2.LogoutViewModel
import kotlinx.coroutines.launch
import validation.DisposableContainer
import kotlin.text.Regex

class DeleteAccountConfirmPhraseViewModel(
    private val deleteAccountByPhraseUseCase: DeleteAccountByPhraseUseCase,
    private val logOutHelper: LogoutViewModel,
    private val analytics: Analytics,
    private val apiErrorMapper: ErrorMapper,
) : ViewModel() {

    /**
     * Matches only the exact text "delete": the anchors reject any leading or trailing characters,
     * and matching is case-sensitive.
     */
    val phraseRegex = Regex("^delete$")
    val deleteResult = MutableLiveData<Res<EmptyResponse>>()
    private val navigationEvents = MutableLiveData<Any>()
    private val pendingEvents = DisposableContainer()

    /**
     * Runs in viewModelScope, so the request is cancelled if the ViewModel is cleared. On success
     * the analytics event is logged before SUCCESS is posted; a failure posts ERROR with the
     * mapped error.
     */
    fun deleteAccount(removeData: DeleteAccountByPhraseRequest) {
        viewModelScope.launch {
            deleteAccountByPhraseUseCase.execute(removeData).fold(
                onSuccess = { response ->
                    analytics.logEvent(AnalyticsEventNames.TENANT_DELETE_ACCOUNT)
                    deleteResult.value = Res.SUCCESS(response)
                },
                onFailure = { error ->
                    deleteResult.value = Res.ERROR(apiErrorMapper.map(error))
                }
            )
        }
    }
}
