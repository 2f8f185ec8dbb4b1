package app.auth.suspend

import authorization.AuthorizationHolder
import com.mobile.whitelabel.base.BaseUseCase

class ResetPasswordUseCase(val authorizationRepository: AuthorizationHolder) :
    BaseUseCase<String, Unit>() {
    /**
     * Finishes onboarding; the value is the Authorization header, forwarded as given.
     */
    override suspend fun executeOnBackground(email: String) {
        authorizationRepository.authorizationApiService.finishOnBoarding(email)
    }
}
