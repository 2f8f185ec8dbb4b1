/*
 * Sends a reset-password request for the given e-mail and posts the success or mapped error to
 * result.
 */
package forgotpassword

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.reset.ResetPasswordRequest

suspend fun ForgotPasswordViewModel.resetPassword(email: String) {
  val requestAdapter = ResetPasswordRequest(email)

  forgotPasswordUseCase.execute(requestAdapter)
      .onSuccess {
        result.value = Res.SUCCESS(it)
      }
      .onFailure {
        result.value = Res.ERROR(apiErrorMapper.toErrorResponse(it))
      }
}
