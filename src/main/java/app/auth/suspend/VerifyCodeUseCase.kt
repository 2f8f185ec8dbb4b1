package app.auth.suspend

import authorization.AuthorizationHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.auth.CodeRequest
import com.mobile.whitelabel.models.auth.login.LoginResponseData
import kotlin.Pair

class VerifyCodeUseCase(val authorizationRepository: AuthorizationHolder) : BaseUseCase<Pair<String, CodeRequest>, LoginResponseData>() {
    /**
     * Sends the two-factor code with the pending sign-in's Authorization value and returns the
     * server's login response as is.
     */
    override suspend fun executeOnBackground(params: Pair<String, CodeRequest>): LoginResponseData {
        return authorizationRepository.authorizationApiService.verifyTwoFactor(params.first, params.second)
    }
}
