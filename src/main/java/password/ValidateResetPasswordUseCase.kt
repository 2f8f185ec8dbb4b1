/*
 * Use case that passes a reset-password request to patchForgotPassword and returns its
 * ResetPasswordResponse.
 */
package password

import auth.resetpassword.ResetPasswordRepository
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.reset.ResetPasswordRequest
import com.mobile.whitelabel.models.reset.ResetPasswordResponse

class ValidateResetPasswordUseCase(
    val forgotPasswordRepository: ResetPasswordRepository
) : BaseUseCase<ResetPasswordRequest, ResetPasswordResponse>() {

    /**
     * Despite the parameter name, this is the whole ResetPasswordRequest.
     */
    override suspend fun executeOnBackground(password: ResetPasswordRequest): ResetPasswordResponse {
        // No checks happen here: the request is sent as given and the response is returned as
        // received.
        return forgotPasswordRepository.resetPasswordApiService.patchForgotPassword(password)
    }
}
