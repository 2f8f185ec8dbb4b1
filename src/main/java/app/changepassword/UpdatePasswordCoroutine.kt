/*
 * Builds one update request, sends it through the view model's use case, and writes the outcome to
 * updateResult. A failure is mapped to an error response through apiErrorMapper.
 */
package app.changepassword

import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.UpdatePasswordRequest

suspend fun updatePasswordCoroutine(
    viewModel: ChangePasswordViewModel,
    passwordCurrent: String,
    passwordNew: String,
    passwordConfirmation: String,
) {
    val request = UpdatePasswordRequest(passwordCurrent, passwordNew, passwordConfirmation)
    val result = viewModel.updateUserPasswordUseCase.execute(request)
    val error = result.exceptionOrNull()
    if (error == null) {
        // Setting value needs the main thread; viewModelScope, as launched by the click handler,
        // runs there.
        viewModel.updateResult.value = Res.SUCCESS(result.getOrNull() as EmptyArrayResponse)
    } else {
        viewModel.updateResult.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(error))
    }
}
