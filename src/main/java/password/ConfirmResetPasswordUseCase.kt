/*
 * Use case that submits a reset-password request and yields the server's empty-array response.
 */
package password

import auth.resetpassword.ResetPasswordRepository
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.reset.ResetPasswordRequest
import com.mobile.whitelabel.models.EmptyArrayResponse

class ConfirmResetPasswordUseCase(
    val forgotPasswordRepository: ResetPasswordRepository
) : BaseUseCase<ResetPasswordRequest, EmptyArrayResponse>() {

    /**
     * Despite the parameter name, this is the whole ResetPasswordRequest.
     */
    override suspend fun executeOnBackground(password: ResetPasswordRequest): EmptyArrayResponse {
        // Calls the repository's API service directly and passes the request on unchanged.
        return forgotPasswordRepository.resetPasswordApiService.submitForgotPassword(password)
    }
}
