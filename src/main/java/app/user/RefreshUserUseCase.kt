/*
 * Calls the user API's getCoffee endpoint with no input and returns its EmptyArrayResponse; it
 * needs a UserServices repository, otherwise the cast throws ClassCastException.
 */
package app.user

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyArrayResponse
import user.UserRepository
import user.UserServices

class RefreshUserUseCase(private val userRepository: UserRepository) : BaseUseCase<Unit, EmptyArrayResponse>() {
    override suspend fun executeOnBackground(params: Unit) =
        (userRepository as UserServices).userApiService.getCoffee()
}
