/*
 * Sends the invite-contacts body to the user API and returns its EmptyArrayResponse; the injected
 * repository must be a UserServices, otherwise the cast throws ClassCastException.
 */
package app.user

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.user.InviteContactBody
import user.UserRepository
import user.UserServices

class InviteContactUseCase(private val userRepository: UserRepository) : BaseUseCase<InviteContactBody, EmptyArrayResponse>() {
    override suspend fun executeOnBackground(params: InviteContactBody) =
        (userRepository as UserServices).userApiService.inviteContacts(params)
}
