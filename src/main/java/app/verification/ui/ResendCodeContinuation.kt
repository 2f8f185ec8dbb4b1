package app.verification.ui

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.confirmation.ResendCodeRequest

suspend fun resendCodeContinuation(viewModel: ViewState, email: String) {
    val result = viewModel.resendCodeUseCase.execute(ResendCodeRequest(email))
    result.fold({
        // Results post to resetEmailResult, the same stream the reset-email request writes to.
        viewModel.resetEmailResult.value = Res.SUCCESS(it)
    }) {
        viewModel.resetEmailResult.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(it))
    }
}
