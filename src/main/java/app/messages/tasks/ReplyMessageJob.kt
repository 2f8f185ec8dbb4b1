/*
 * Sanitizes the text, sends it through the edit use case with pendingCount and receiverId, and
 * posts the returned message or a mapped error to uploadState.
 */
package app.messages.tasks

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.messages.MessageBody
import com.mobile.whitelabel.models.messages.message.Message
import lk.TextSanitizer

// Edits a message's body text.
class ReplyMessageJob(
    private val viewModel: ChatViewModel,
    private val receiverId: Int,
    private val text: String
) {
    suspend fun run() {
        // Only the sanitized text is sent, never the raw input.
        val body = MessageBody(TextSanitizer.sanitize(text))
        val result = viewModel.editMessageUseCase.execute(
            data = Triple(
                viewModel.pendingCount,
                receiverId,
                body
            )
        )
        if (result.isSuccess) {
            // The cast assumes a successful result holds a Message.
            viewModel.uploadState.value = Res.SUCCESS(result.getOrNull() as Message)
        }
        result.exceptionOrNull()?.let {
            viewModel.uploadState.value = Res.ERROR<Message>(viewModel.errorMapper.toErrorResponse(it))
        }
    }
}
