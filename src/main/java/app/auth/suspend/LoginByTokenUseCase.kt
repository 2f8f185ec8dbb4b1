/*
 * Logs in with a token request: the background step passes the data straight to loginByToken and
 * returns its login response, with no checks or mapping of its own.
 */
package app.auth.suspend

import authorization.AuthorizationHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.auth.login.LoginByTokenRequestData
import com.mobile.whitelabel.models.auth.login.LoginResponseData

class LoginByTokenUseCase(val authorizationRepository: AuthorizationHolder) :
    BaseUseCase<LoginByTokenRequestData, LoginResponseData>() {
    override suspend fun executeOnBackground(data: LoginByTokenRequestData): LoginResponseData {
        return authorizationRepository.authorizationApiService.loginByToken(data)
    }
}
