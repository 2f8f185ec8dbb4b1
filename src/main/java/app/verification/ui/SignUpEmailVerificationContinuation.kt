/*
 * Verifies a sign-up email code together with this device's id. Like the new-device confirmation,
 * a successful response becomes a stored refresh token plus an authorization header saved through
 * the token manager, and a failure goes to loginResult.
 */
package app.verification.ui

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.SignUpEmailVerificationRequest

suspend fun signUpEmailVerificationContinuation(viewModel: ViewState, email: String, code: String) {
    val deviceId = viewModel.deviceInfoProvider.getDeviceId()
    val result = viewModel.signUpEmailVerificationUseCase.execute(SignUpEmailVerificationRequest(email, code, deviceId))
    result.fold({
        viewModel.refreshToken = it.refreshToken
        val authorization = "${it.tokenType} ${it.accessToken}"
        viewModel.authorization = authorization
        viewModel.tokenManager.saveToken({ viewModel.onTokenSaved(it) }, authorization)
    }) {
        viewModel.loginResult.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(it))
    }
}
