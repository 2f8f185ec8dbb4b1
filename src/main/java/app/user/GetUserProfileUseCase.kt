/*
 * Loads UserInfoData for the given string from the user API; the repository must be a
 * UserServices, or the cast throws ClassCastException.
 */
package app.user

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.user.UserInfoData
import user.UserRepository
import user.UserServices

class GetUserProfileUseCase(private val userRepository: UserRepository) : BaseUseCase<String, UserInfoData>() {
    override suspend fun executeOnBackground(params: String) =
        (userRepository as UserServices).userApiService.getUserInfo(params)
}
