/*
 * Sends the change-email request to the user API and returns its response; the injected
 * UserRepository must be a UserServices, otherwise the cast throws ClassCastException.
 */
package app.user

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.user.ChangeEmailRequest
import user.UserRepository
import user.UserServices

class ChangeEmailUseCase(private val userRepository: UserRepository) : BaseUseCase<ChangeEmailRequest, EmptyArrayResponse>() {
    override suspend fun executeOnBackground(params: ChangeEmailRequest) =
        (userRepository as UserServices).userApiService.changeEmail(params)
}
