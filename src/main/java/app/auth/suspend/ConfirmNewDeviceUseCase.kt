/*
 * Use case that signs in from a new device: it hands the pair's string and its e-mail
 * confirmation, in that order, to loginWithNewDevice and returns the server's login data
 * unchanged.
 */
package app.auth.suspend

import authorization.AuthorizationHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.auth.confirmation.EmailConfirmationNewDevice
import com.mobile.whitelabel.models.auth.login.LoginResponseData
import kotlin.Pair

class ConfirmNewDeviceUseCase(val authorizationRepository: AuthorizationHolder) :
    BaseUseCase<Pair<String, EmailConfirmationNewDevice>, LoginResponseData>() {
    override suspend fun executeOnBackground(params: Pair<String, EmailConfirmationNewDevice>): LoginResponseData {
        return authorizationRepository.authorizationApiService.loginWithNewDevice(
            params.first,
            params.second
        )
    }
}
