/*
 * Asks the server to resend a verification code by passing the ResendCodeRequest to
 * resendVerificationCode; the result is discarded and the use case yields Unit.
 */
package app.auth.suspend

import authorization.AuthorizationHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.auth.confirmation.ResendCodeRequest

class ResendCodeUseCase(val authorizationRepository: AuthorizationHolder) :
    BaseUseCase<ResendCodeRequest, Unit>() {
    override suspend fun executeOnBackground(request: ResendCodeRequest) {
        authorizationRepository.authorizationApiService.resendVerificationCode(request)
    }
}
