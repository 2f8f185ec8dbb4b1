/*
 * Fetches address suggestions for the given text, sending a fresh random UUID string and "us" on
 * each call; the repository must be a UserServices, or the cast throws.
 */
package app.user

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.user.AutocompleteAddress
import user.UserRepository
import user.UserServices
import java.util.UUID

class AutocompleteAddressUseCase(private val userRepository: UserRepository) : BaseUseCase<String, ArrayList<AutocompleteAddress>>() {
    override suspend fun executeOnBackground(params: String) =
        (userRepository as UserServices).userApiService.autocompleteAddress(params, UUID.randomUUID().toString(), "us")
}
