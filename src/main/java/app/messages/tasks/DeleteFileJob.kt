/*
 * Sends a delete request for one file id, carrying the state flag, and reports only failures, as a
 * mapped error on fileState.
 */
package app.messages.tasks

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.messages.DeleteFileRequest

// Deletes a file from a message.
class DeleteFileJob(
    private val viewModel: ChatViewModel,
    private val fileId: String,
    private val state: Boolean
) {
    suspend fun run() {
        val request = DeleteFileRequest(state)
        val result = viewModel.deleteMessageFileUseCase.execute(fileId to request)
        // A success leaves fileState untouched, so no success value is ever posted here.
        result.exceptionOrNull()?.let {
            viewModel.fileState.value = Res.ERROR<Any>(viewModel.errorMapper.toErrorResponse(it))
        }
    }
}
