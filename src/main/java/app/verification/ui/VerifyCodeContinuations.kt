package app.verification.ui

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.CodeRequest

/** Two-factor or backup code of a pending sign-in; the secret is its Authorization value. */
suspend fun verifyTwoFactorContinuation(viewModel: ViewState, secret: String, code: String) {
    val result = viewModel.verifyTwoFactorUseCase.execute(Pair(secret, CodeRequest(code)))
    result.fold({
        viewModel.refreshToken = it.refreshToken
        val authorization = "${it.tokenType} ${it.accessToken}"
        viewModel.authorization = authorization
        viewModel.tokenManager.saveToken({ viewModel.onTokenSaved(it) }, authorization)
    }) {
        viewModel.loginResult.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(it))
    }
}

/** E-mail code of the signed-in user; the result goes to verifyCodeResult. */
suspend fun verifyCodeContinuation(viewModel: ViewState, code: String) {
    val result = viewModel.verifyCodeUseCase.execute(code)
    result.fold({
        viewModel.verifyCodeResult.value = Res.SUCCESS(it)
    }) {
        viewModel.verifyCodeResult.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(it))
    }
}
