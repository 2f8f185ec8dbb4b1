package app.auth.suspend

import authorization.AuthorizationHolder
import com.mobile.whitelabel.base.BaseUseCase

class CheckEmailUseCase(val authorizationRepository: AuthorizationHolder) :
    BaseUseCase<String?, Unit>() {
    /**
     * A null email is accepted and passed to the API as null.
     */
    override suspend fun executeOnBackground(email: String?) {
        return authorizationRepository.authorizationApiService.checkEmail(email)
    }
}
