/*
 * Fetches contacts as a list of Client, passing listOf(2) and an include string naming
 * real_user.meta, real_user.settings, user and opposite; it takes no input.
 */
package app.user

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.jsonapi.transaction.Client
import user.UserRepository
import user.UserServices

class GetUserWithRelationsUseCase(private val userRepository: UserRepository) : BaseUseCase<Unit, List<Client>>() {
    override suspend fun executeOnBackground(params: Unit) =
        (userRepository as UserServices).userApiService.getContacts(
            listOf(2),
            "real_user.meta,real_user.settings,user,opposite"
        )
}
