/*
 * Forwards the email-change confirmation request to the user API's confirmEmailChange and returns
 * its response; the repository must be a UserServices, or the cast throws ClassCastException.
 */
package app.user

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.user.ConfirmChangeEmailRequest
import user.UserRepository
import user.UserServices

class ConfirmChangeEmailUseCase(private val userRepository: UserRepository) : BaseUseCase<ConfirmChangeEmailRequest, EmptyArrayResponse>() {
    override suspend fun executeOnBackground(params: ConfirmChangeEmailRequest) =
        (userRepository as UserServices).userApiService.confirmEmailChange(params)
}
