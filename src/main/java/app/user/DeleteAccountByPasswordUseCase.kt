/*
 * Asks the user API to delete the account with the password request and returns the EmptyResponse;
 * the repository must be a UserServices, or the cast throws ClassCastException.
 */
package app.user

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.user.delete.DeleteAccountByPasswordRequest
import user.UserRepository
import user.UserServices

class DeleteAccountByPasswordUseCase(private val userRepository: UserRepository) : BaseUseCase<DeleteAccountByPasswordRequest, EmptyResponse>() {
    override suspend fun executeOnBackground(params: DeleteAccountByPasswordRequest) =
        (userRepository as UserServices).userApiService.deleteAccountByPassword(params)
}
