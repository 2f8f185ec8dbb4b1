package password

import auth.resetpassword.ResetPasswordRepository
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.reset.ResetPasswordRequest

class ValidateResetPasswordUseCase(
    val forgotPasswordRepository: ResetPasswordRepository
) : BaseUseCase() {

    /**
     * Despite the name, password must be a whole ResetPasswordRequest; otherwise the cast throws.
     */
    override suspend fun executeOnBackground(password: Any?): Any? {
        return forgotPasswordRepository.resetPasswordApiService.validateResetPassword(password as ResetPasswordRequest)
    }
}
