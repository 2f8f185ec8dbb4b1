/*
 * Use case that sends a reset-password request and returns the server's LoginResponseData.
 */
package password

import auth.resetpassword.ResetPasswordRepository
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.reset.ResetPasswordRequest
import com.mobile.whitelabel.models.auth.login.LoginResponseData

class SendResetPasswordUseCase(
    val forgotPasswordRepository: ResetPasswordRepository
) : BaseUseCase<ResetPasswordRequest, LoginResponseData>() {

    /**
     * Despite the parameter name, this is the whole ResetPasswordRequest.
     */
    override suspend fun executeOnBackground(email: ResetPasswordRequest): LoginResponseData {
        // The request goes through unchanged, and any exception from the call leaves this method
        // uncaught.
        return forgotPasswordRepository.resetPasswordApiService.resetPassword(email)
    }
}
