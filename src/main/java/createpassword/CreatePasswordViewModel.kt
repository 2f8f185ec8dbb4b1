package createpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.user.CreatePasswordUseCase
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.CreatePasswordRequest
import validation.DisposableContainer

/**
 * Sets a password on an account that has none. errorMessage holds the new password's text and
 * successEvent the confirmation's (the two validators read them); disposables groups the
 * validators; updateResult gets one SUCCESS or ERROR per request.
 */
class CreatePasswordViewModel(
    val createPasswordUseCase: CreatePasswordUseCase,
    val apiErrorMapper: ErrorMapper,
) : ViewModel() {

    val updateResult: MutableLiveData<Res<EmptyArrayResponse>> = MutableLiveData()

    val errorMessage: MutableLiveData<Any> = MutableLiveData()

    val successEvent: MutableLiveData<Any> = MutableLiveData()

    val disposables: DisposableContainer = DisposableContainer()

    suspend fun createPassword(password: String, passwordConfirmation: String) {
        createPasswordUseCase.execute(CreatePasswordRequest(password, passwordConfirmation)).fold(
            onSuccess = { updateResult.value = Res.SUCCESS(it) },
            onFailure = { updateResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it)) }
        )
    }
}
