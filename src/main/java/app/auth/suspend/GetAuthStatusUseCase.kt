package app.auth.suspend

import authorization.AuthorizationHolder
import com.mobile.whitelabel.base.BaseUseCase
import kotlin.Unit

class GetAuthStatusUseCase(val authorizationRepository: AuthorizationHolder) :
    BaseUseCase<Unit, Any?>() {
    /**
     * The status comes back as Any?, so callers must check its type.
     */
    override suspend fun executeOnBackground(unit: Unit): Any? {
        return authorizationRepository.authorizationApiService.getAuthStatus()
    }
}
