package password

import auth.resetpassword.ResetPasswordRepository
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.reset.ResetPasswordRequest

class SendResetPasswordUseCase(
    val forgotPasswordRepository: ResetPasswordRepository
) : BaseUseCase() {

    /**
     * Despite the name, email must be a whole ResetPasswordRequest; otherwise the cast throws.
     */
    override suspend fun executeOnBackground(email: Any?): Any? {
        return forgotPasswordRepository.resetPasswordApiService.sendResetPassword(email as ResetPasswordRequest)
    }
}
