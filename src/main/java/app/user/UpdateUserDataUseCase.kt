/*
 * Sends the UpdateUserData to the user API's updateAccount and returns the resulting User; the
 * repository must be a UserServices, or the cast throws.
 */
package app.user

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.user.User
import com.mobile.whitelabel.models.user.UpdateUserData
import user.UserRepository
import user.UserServices

class UpdateUserDataUseCase(private val userRepository: UserRepository) : BaseUseCase<UpdateUserData, User>() {
    override suspend fun executeOnBackground(params: UpdateUserData) =
        (userRepository as UserServices).userApiService.updateAccount(params)
}
