/*
 * Confirms a new device with the entered code and this device's id. On success, the refresh token
 * and authorization header are stored on the view model and the header is passed to the token
 * manager; on failure, an error is posted to loginResult.
 */
package app.verification.ui

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.confirmation.EmailConfirmationNewDevice

suspend fun confirmNewDeviceContinuation(viewModel: ViewState, secret: String, code: String) {
    val deviceId = viewModel.deviceInfoProvider.getDeviceId()
    val device = EmailConfirmationNewDevice(code, deviceId)
    val result = viewModel.confirmNewDeviceUseCase.execute(Pair(secret, device))
    result.fold({
        viewModel.refreshToken = it.refreshToken
        // The header is the token type and access token joined by one space, for example "Bearer
        // abc".
        val authorization = "${it.tokenType} ${it.accessToken}"
        viewModel.authorization = authorization
        viewModel.tokenManager.saveToken({ viewModel.onTokenSaved(it) }, authorization)
    }) {
        viewModel.loginResult.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(it))
    }
}
