package app.auth.suspend

import authorization.AuthorizationHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.auth.CodeRequest
import kotlin.Pair

class VerifyCodeUseCase(val authorizationRepository: AuthorizationHolder) : BaseUseCase<Pair<String, CodeRequest>, Boolean>() {
    /**
     * Returns the API's Boolean as is. False is a normal result, not an exception.
     */
    override suspend fun executeOnBackground(params: Pair<String, CodeRequest>): Boolean {
        return authorizationRepository.authorizationApiService.verifyCode(params.first, params.second)
    }
}
