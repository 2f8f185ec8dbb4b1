/*
 * Asks the server to send a new code to the given email. Any failure is turned into an error
 * response by the view model's error mapper before being posted.
 */
package app.verification.ui

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.confirmation.ResendCodeRequest

suspend fun resendCodeContinuation(viewModel: ViewState, email: String) {
    val result = viewModel.resendCodeUseCase.execute(ResendCodeRequest(email))
    result.fold({
        // Results post to resendCodeResult, which the screen's resend-success dialog observes.
        viewModel.resendCodeResult.value = Res.SUCCESS(it)
    }) {
        viewModel.resendCodeResult.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(it))
    }
}
