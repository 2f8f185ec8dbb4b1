/*
 * Fetches the user's Counters from the user API; it uses no input, and the repository must be a
 * UserServices or the cast throws.
 */
package app.user

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.counters.Counters
import user.UserRepository
import user.UserServices

class GetCurrentUserUseCase(private val userRepository: UserRepository) : BaseUseCase<Unit, Counters>() {
    override suspend fun executeOnBackground(params: Unit) = (userRepository as UserServices).userApiService.getCounters()
}
