package app.user

import com.mobile.whitelabel.base.BaseUseCase
import user.UserRepository
import user.UserServices

class GetUserDetailsUseCase(private val userRepository: UserRepository) : BaseUseCase<String, Unit>() {
    /**
     * Uses filesApiService, not userApiService, passing params unchanged.
     */
    override suspend fun executeOnBackground(params: String) =
        (userRepository as UserServices).filesApiService.getUserDetails(params)
}
