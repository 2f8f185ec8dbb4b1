package app.auth.suspend

import authorization.AuthorizationHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.auth.SignUpEmailVerificationRequest

class VerifySignUpEmailUseCase(val authorizationRepository: AuthorizationHolder) :
    BaseUseCase<SignUpEmailVerificationRequest, Unit>() {
    /**
     * Returns Unit, so a successful call is known only because no exception is thrown.
     */
    override suspend fun executeOnBackground(request: SignUpEmailVerificationRequest) {
        return authorizationRepository.authorizationApiService.verifySignUpEmail(request)
    }
}
