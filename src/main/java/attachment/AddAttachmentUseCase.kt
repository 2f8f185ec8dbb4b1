/*
 * Uploads a multipart part plus the pair's integer through the files API and returns the FileTC.
 * The injected repository must be a FilesRepositoryImpl, because the cast reaches its
 * filesApiService directly.
 */
package attachment

import com.mobile.whitelabel.base.BaseUseCase
import data.files.AddAttachmentRepository
import data.files.FilesRepositoryImpl
import okhttp3.MultipartBody
import com.mobile.whitelabel.models.jsonapi.FileTC

class AddAttachmentUseCase(
    val addAttachmentRepository: AddAttachmentRepository
) : BaseUseCase<Pair<MultipartBody.Part, Int>, FileTC>() {
    override suspend fun executeOnBackground(params: Pair<MultipartBody.Part, Int>) =
        (addAttachmentRepository as FilesRepositoryImpl).filesApiService.uploadFile(
            params.first,
            params.second
        )
}
