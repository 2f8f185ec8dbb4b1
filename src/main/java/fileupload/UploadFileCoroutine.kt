/*
 * Runs one upload of a multipart file part through the view model's upload use case. It turns the
 * result into a FileResource or a mapped error response, and publishes either one on the view
 * model's uploadResult. It must be called from a coroutine.
 */
package fileupload

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.user.image.FileResource
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class UploadFileCoroutine(private val viewModel: FileUploadViewModel, private val filePart: MultipartBody.Part) {
    suspend fun upload() {
        viewModel.uploadFileUseCase.execute(filePart).onSuccess {
            // Null fields from the response get defaults, so a result with null type and null size
            // gives type 0 and size 0. A null token or extension becomes empty text.
            val fileResource = FileResource(it.id.getNumbersFromInput(), it.type ?: 0, it.token.orEmpty(), it.size?.toInt() ?: 0, it.ext.orEmpty())
            viewModel.viewModelScope.launch {
                // The uploaded file is published on uploadResult as Res.SUCCESS.
                viewModel.uploadResult.value = Res.SUCCESS(fileResource)
            }
        }.onFailure {
            // The error mapper turns the thrown failure into the error response carried by
            // Res.ERROR.
            val errorResponse = viewModel.apiErrorMapper.toErrorResponse(it)
            viewModel.uploadResult.value = Res.ERROR(errorResponse)
        }
    }
}
