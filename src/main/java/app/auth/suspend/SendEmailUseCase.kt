/*
 * Passes the EmailRequest to the sign-up e-mail validation endpoint; nothing is returned, so the
 * use case yields Unit.
 */
package app.auth.suspend

import authorization.AuthorizationHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.auth.EmailRequest

class SendEmailUseCase(val authorizationRepository: AuthorizationHolder) :
    BaseUseCase<EmailRequest, Unit>() {
    override suspend fun executeOnBackground(request: EmailRequest) {
        authorizationRepository.authorizationApiService.validateSignUpEmail(request)
    }
}
