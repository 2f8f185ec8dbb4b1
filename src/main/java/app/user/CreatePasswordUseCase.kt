/*
 * Posts the create-password request through the user API and returns its response; the repository
 * passed in must be a UserServices, otherwise the cast throws ClassCastException.
 */
package app.user

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.user.CreatePasswordRequest
import user.UserRepository
import user.UserServices

class CreatePasswordUseCase(private val userRepository: UserRepository) : BaseUseCase<CreatePasswordRequest, EmptyArrayResponse>() {
    override suspend fun executeOnBackground(params: CreatePasswordRequest) =
        (userRepository as UserServices).userApiService.createPassword(params)
}
