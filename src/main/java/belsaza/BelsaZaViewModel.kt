package belsaza

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.user.DeleteAccountByPasswordUseCase
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.delete.DeleteAccountByPasswordRequest
import favorites2.LogoutViewModel
import kotlinx.coroutines.launch
import rc0.h_2

class BelsaZaViewModel(
    private val apiErrorMapper: ErrorMapper,
    private val deleteAccountByPasswordUseCase: DeleteAccountByPasswordUseCase,
    private val analytics: Analytics,
    private val logOutHelper: LogoutViewModel
) : ViewModel() {

    /**
     * Gets exactly one Res, either success or error, for each deletePassword call.
     */
    val result = MutableLiveData<Res<*>>()
    val state = MutableLiveData<Res<*>>()

    private val disposables = h_2()

    fun deletePassword(removeData: DeleteAccountByPasswordRequest) {
        // viewModelScope runs on the main thread, so result.value can be assigned directly in
        // either branch.
        viewModelScope.launch {
            // On success the analytics event is tracked before the result is posted. On failure
            // the error goes through apiErrorMapper and no event is tracked.
            deleteAccountByPasswordUseCase.execute(removeData).fold(
                onSuccess = { response: EmptyResponse ->
                    analytics.trackEvent(AnalyticsEventNames.TENANT_DELETE_ACCOUNT)
                    result.value = Res.SUCCESS(response)
                },
                onFailure = { error ->
                    result.value = Res.ERROR(apiErrorMapper.toErrorResponse(error))
                }
            )
        }
    }
}
