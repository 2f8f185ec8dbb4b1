/*
 * Uploads the multipart part through the files API, tagged with the FILE_USER_AVA upload type
 * value, and returns the resulting FileTC; it needs a UserServices repository.
 */
package app.user

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.enums.UploadFileTypes
import okhttp3.MultipartBody
import user.UserRepository
import user.UserServices

class UploadUserAvatarUseCase(private val userRepository: UserRepository) : BaseUseCase<MultipartBody.Part, FileTC>() {
    override suspend fun executeOnBackground(params: MultipartBody.Part) =
        (userRepository as UserServices).filesApiService.uploadFile(params, UploadFileTypes.FILE_USER_AVA.value)
}
