/*
 * Forwards a social login: the request data and the accompanying string are passed, in that order,
 * to socialLogin, whose response is returned without change.
 */
package app.auth.suspend

import authorization.AuthorizationHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.auth.login.SocialLoginResponseData
import com.mobile.whitelabel.models.auth.login.SocialLoginRequestData
import kotlin.Pair

class SocialLoginUseCase(val authorizationRepository: AuthorizationHolder) :
    BaseUseCase<Pair<SocialLoginRequestData, String>, SocialLoginResponseData>() {
    override suspend fun executeOnBackground(params: Pair<SocialLoginRequestData, String>): SocialLoginResponseData {
        return authorizationRepository.authorizationApiService.socialLogin(
            params.first,
            params.second
        )
    }
}
