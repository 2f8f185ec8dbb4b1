/*
 * Builds a message body from sanitized text, the current user's id, the attachment list and an
 * optional reply id. It sends the body with pendingCount, then on success posts the message to
 * uploadState and clears attachments; a failure posts a mapped error instead.
 */
package app.messages.tasks

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.attachments.RemoteFiles
import com.mobile.whitelabel.models.messages.MessageBody
import com.mobile.whitelabel.models.messages.message.Message
import datastore.AppDataStore
import lk.TextSanitizer

// Sends a message with optional text, files, and replyToId.
class SendMessageWithFilesJob(
    private val viewModel: ChatViewModel,
    private val text: String,
    private val replyToId: Int?
) {
    suspend fun run() {
        val sanitized = TextSanitizer.sanitize(text)
        // Throws if the user data is not loaded yet; the same flow is read again for the use case
        // call.
        val user = (viewModel.dataStore as AppDataStore).getUserDataFlow().value!!
        // The uploaded attachments go as the server's files (sending waits until all are uploaded).
        val files = viewModel.baseFileList.mapNotNull { (it as? RemoteFiles)?.fileTC?.toMessageFile() }
        val body = MessageBody(sanitized, user.id, files, replyToId)
        val result = viewModel.sendMessageUseCase.execute(
            data = Triple(
                viewModel.pendingCount,
                body,
                (viewModel.dataStore as AppDataStore).getUserDataFlow().value!!
            )
        )
        if (result.isSuccess) {
            viewModel.uploadState.value = Res.SUCCESS(result.getOrNull() as Message)
            // Attachments are cleared only after success, so a failed send keeps them in
            // baseFileList.
            viewModel.clearAttachments(false)
        }
        result.exceptionOrNull()?.let {
            viewModel.uploadState.value = Res.ERROR<Any>(viewModel.errorMapper.toErrorResponse(it))
        }
    }
}
