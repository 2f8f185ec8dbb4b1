/*
 * Fetches the Intercom JWT from the user API; the String params is ignored, and the result is
 * typed as Any.
 */
package app.user

import com.mobile.whitelabel.base.BaseUseCase
import user.UserRepository
import user.UserServices

class GetUserAccountUseCase(private val userRepository: UserRepository) : BaseUseCase<String, Any>() {
    override suspend fun executeOnBackground(params: String) =
        (userRepository as UserServices).userApiService.getIntercomJwt()
}
