package app.auth.suspend

import authorization.AuthorizationHolder
import com.mobile.whitelabel.base.BaseUseCase

class CheckEmailUseCase(val authorizationRepository: AuthorizationHolder) :
    BaseUseCase<String?, Unit>() {
    /**
     * Sends the e-mail confirmation code of the signed-in user; the value must not be null.
     */
    override suspend fun executeOnBackground(email: String?) {
        authorizationRepository.authorizationApiService.verifyCode(email!!)
    }
}
