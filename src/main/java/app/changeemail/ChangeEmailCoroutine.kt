/*
 * Sends one change-email request and puts the outcome in the view model's result: a success as it
 * is, a failure first mapped to an error response.
 */
package app.changeemail

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.ChangeEmailRequest

class ChangeEmailCoroutine(
    val viewModel: ChangeEmailViewModel,
    val newEmail: String) {
  suspend fun run() {
    val request = ChangeEmailRequest(newEmail)

    viewModel.changeEmailUseCase.execute(request).fold(
        {
          viewModel.result.value = Res.SUCCESS(it)
        },
        {
          viewModel.result.value = Res.ERROR(viewModel.apiErrorMapper.toErrorResponse(it))
        })
  }
}
