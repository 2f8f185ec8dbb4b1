/*
 * Completes sign-up e-mail verification by handing the request to verifySignUpEmail; the use case
 * adds no checks or mapping, so the request is sent exactly as the caller built it.
 */
package app.auth.suspend

import authorization.AuthorizationHolder
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.auth.SignUpEmailVerificationRequest
import com.mobile.whitelabel.models.auth.login.LoginResponseData

class VerifySignUpEmailUseCase(val authorizationRepository: AuthorizationHolder) :
    BaseUseCase<SignUpEmailVerificationRequest, LoginResponseData>() {
    /**
     * Returns the login response the server gives once the e-mail is verified.
     */
    override suspend fun executeOnBackground(request: SignUpEmailVerificationRequest): LoginResponseData {
        return authorizationRepository.authorizationApiService.verifySignUpEmail(request)
    }
}
