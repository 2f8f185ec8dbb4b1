package app.auth.suspend

import authorization.AuthorizationHolder
import com.mobile.whitelabel.base.BaseUseCase

class ResetPasswordUseCase(val authorizationRepository: AuthorizationHolder) :
    BaseUseCase<String, Unit>() {
    /**
     * The email is forwarded as given, with no trimming or validation.
     */
    override suspend fun executeOnBackground(email: String) {
        return authorizationRepository.authorizationApiService.resetPassword(email)
    }
}
