/*
 * Starts a password reset from the email alone and posts either the whole response or a mapped
 * error to resetEmailResult.
 */
package app.verification.ui

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.reset.ResetPasswordRequest

suspend fun resetPasswordEmailContinuation(viewModel: ViewState, email: String) {
    val result = viewModel.confirmResetPasswordUseCase.execute(ResetPasswordRequest(email))
    result.fold({
        viewModel.resetEmailResult.value = Res.SUCCESS(it)
    }) {
        viewModel.resetEmailResult.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(it))
    }
}
