package app.user

import com.mobile.whitelabel.base.BaseUseCase
import user.UserRepository
import user.UserServices

class GetUserProfileUseCase(private val userRepository: UserRepository) : BaseUseCase<String, Unit>() {
    /**
     * Calls getUserInfo with params unchanged. The repository must be a UserServices.
     */
    override suspend fun executeOnBackground(params: String) =
        (userRepository as UserServices).userApiService.getUserInfo(params)
}
