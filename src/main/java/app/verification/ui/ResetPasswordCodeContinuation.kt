/*
 * Checks a reset-password code for an email. On success, resetPasswordResult carries only the
 * response's twoFactorAuthRequired flag, not the whole response; on failure, it carries a mapped
 * error.
 */
package app.verification.ui

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.reset.ResetPasswordRequest

suspend fun verifyResetPasswordCodeContinuation(viewModel: ViewState, email: String, code: String) {
    val result = viewModel.verifyResetPasswordCodeUseCase.execute(ResetPasswordRequest(email, code))
    result.fold({
        viewModel.resetPasswordResult.value = Res.SUCCESS(it.twoFactorAuthRequired)
    }) {
        viewModel.resetPasswordResult.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(it))
    }
}
