/*
 * Sends the update-password request to the user API and returns its EmptyArrayResponse; the
 * repository given must be a UserServices, or the cast throws ClassCastException.
 */
package app.user

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.user.UpdatePasswordRequest
import user.UserRepository
import user.UserServices

class UpdatePasswordUseCase(private val userRepository: UserRepository) : BaseUseCase<UpdatePasswordRequest, EmptyArrayResponse>() {
    override suspend fun executeOnBackground(params: UpdatePasswordRequest) =
        (userRepository as UserServices).userApiService.updatePassword(params)
}
