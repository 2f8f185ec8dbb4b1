/*
 * Calls the files API's deleteFileToken with the given string and returns the FileResource it
 * yields; the repository must be a UserServices.
 */
package app.user

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.user.image.FileResource
import user.UserRepository
import user.UserServices

class GetUserDetailsUseCase(private val userRepository: UserRepository) : BaseUseCase<String, FileResource>() {
    override suspend fun executeOnBackground(params: String) =
        (userRepository as UserServices).filesApiService.deleteFileToken(params)
}
