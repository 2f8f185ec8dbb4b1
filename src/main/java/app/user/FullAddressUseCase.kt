/*
 * Fetches the full AddressInfo for the given place string, sending a new random UUID string and
 * "us" on each call; it needs a UserServices repository.
 */
package app.user

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import user.UserRepository
import user.UserServices
import java.util.UUID

class FullAddressUseCase(private val userRepository: UserRepository) : BaseUseCase<String, AddressInfo>() {
    override suspend fun executeOnBackground(params: String) =
        (userRepository as UserServices).userApiService.getPlaceAddress(params, UUID.randomUUID().toString(), "us")
}
