package confirmemail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.user.ConfirmChangeEmailUseCase
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.ConfirmChangeEmailRequest
import datastore.DataStore
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import validation.DisposableContainer
import validation.FieldValidator

/**
 * Confirms the change of e-mail with the code sent to the new address and the current password.
 * The new address is the screen's "email" argument; result gets one SUCCESS or ERROR per request.
 */
class ConfirmEmailViewModel(
    val confirmChangeEmailUseCase: ConfirmChangeEmailUseCase,
    val apiErrorMapper: ErrorMapper,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), KoinComponent {

    private val dataStore: DataStore by inject()

    val confirmationCodeStatus: MutableLiveData<String> = MutableLiveData()

    val emailChangePasswordStatus: MutableLiveData<String> = MutableLiveData()

    var codeValidator = FieldValidator(confirmationCodeStatus)

    var passwordValidator = FieldValidator(emailChangePasswordStatus)

    val formValidator = DisposableContainer()

    val result: MutableLiveData<Res<EmptyArrayResponse>> = MutableLiveData()

    fun changeEmail() {
        val request = ConfirmChangeEmailRequest(
            code = confirmationCodeStatus.value.orEmpty(),
            email = savedStateHandle.get<String>("email").orEmpty(),
            passwordCurrent = emailChangePasswordStatus.value.orEmpty(),
        )
        viewModelScope.launch {
            confirmChangeEmailUseCase.execute(request).fold(
                onSuccess = {
                    // The stored user takes the confirmed address, which settings show.
                    dataStore.saveUser(dataStore.getUserDataFlow().value?.copy(email = request.email))
                    result.value = Res.SUCCESS(it)
                },
                onFailure = { result.value = Res.ERROR(apiErrorMapper.toErrorResponse(it)) }
            )
        }
    }
}
