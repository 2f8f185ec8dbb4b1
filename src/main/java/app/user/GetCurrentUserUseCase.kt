package app.user

import com.mobile.whitelabel.base.BaseUseCase
import user.UserRepository
import user.UserServices

class GetCurrentUserUseCase(private val userRepository: UserRepository) : BaseUseCase<Unit, Unit>() {
    /**
     * Calls getCounters; params is ignored. The repository must be a UserServices.
     */
    override suspend fun executeOnBackground(params: Unit) = (userRepository as UserServices).userApiService.getCounters()
}
