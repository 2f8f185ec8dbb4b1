/*
 * Deletes an uploaded file's token on the files API, taking the file hash as a String argument and
 * returning the API's untyped reply.
 */
package messages2

import com.mobile.whitelabel.base.BaseUseCase
import files.FilesApiHolder

class RemoveUploadedFileUseCase (
    private val fileRepository: FilesApiHolder
) : BaseUseCase<Any, Any?>() {

    @Suppress("UNCHECKED_CAST")
    override suspend fun executeOnBackground(argument: Any): Any? {
        val fileHash = argument as String

        return fileRepository.filesApiService.deleteFileToken(fileHash)
    }
}
