/*
 * Takes no input; its background step calls the logout endpoint and returns whatever body it
 * gives, typed as Any?.
 */
package app.auth.suspend

import authorization.AuthorizationHolder
import com.mobile.whitelabel.base.BaseUseCase
import kotlin.Unit

class RefreshSessionUseCase(val authorizationRepository: AuthorizationHolder) :
    BaseUseCase<Unit, Any?>() {
    override suspend fun executeOnBackground(unit: Unit): Any? {
        return authorizationRepository.authorizationApiService.logout()
    }
}
