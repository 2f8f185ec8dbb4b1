package app.auth.suspend

import authorization.AuthorizationHolder
import com.mobile.whitelabel.base.BaseUseCase
import kotlin.Unit

class GetAuthStatusUseCase(val authorizationRepository: AuthorizationHolder) :
    BaseUseCase<Unit, Any?>() {
    /**
     * Asks the server to send a new e-mail code to the signed-in user; the body comes back as Any?.
     */
    override suspend fun executeOnBackground(unit: Unit): Any? {
        return authorizationRepository.authorizationApiService.sendVerificationCode()
    }
}
