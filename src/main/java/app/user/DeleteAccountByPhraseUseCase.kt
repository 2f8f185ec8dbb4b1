/*
 * Asks the user API to delete the account with the phrase request and returns its EmptyResponse;
 * the repository must be a UserServices, or the cast throws ClassCastException.
 */
package app.user

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.user.delete.DeleteAccountByPhraseRequest
import user.UserRepository
import user.UserServices

class DeleteAccountByPhraseUseCase(private val userRepository: UserRepository) : BaseUseCase<DeleteAccountByPhraseRequest, EmptyResponse>() {
    override suspend fun executeOnBackground(params: DeleteAccountByPhraseRequest) =
        (userRepository as UserServices).userApiService.deleteAccountByPhrase(params)
}
