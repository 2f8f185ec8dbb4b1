/*
 * Resends a stored outgoing message. It loads the message and its attachment rows from the local
 * database, rebuilds a sanitized MessageBody, and marks every loaded row as RETRYING. It then
 * posts the body through the messenger API and returns the server's message. An unknown id throws
 * Resources.NotFoundException before any row is changed or anything is sent.
 */
package messages2

import android.content.res.Resources
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.database.entity.messages.LocalMessage
import com.mobile.whitelabel.enums.MessageStatusTypes
import com.mobile.whitelabel.models.messages.MessageBody
import com.mobile.whitelabel.models.messages.message.Message
import repository.MessagesRepository
import repository.messageDao
import lk.TextSanitizer

class ResendMessageUseCase(val messagesRepository: MessagesRepository) : BaseUseCase<Pair<Long, Int>, Message>() {

    /**
     * The pair holds the local message id first and the thread id second.
     */
    override suspend fun executeOnBackground(value: Pair<Long, Int>): Message {
        val (outgoingMessageId, threadId) = value

        // Load message to resend
        val message = messagesRepository.localDatabase.messageDao()
            .findByIdOrNull(outgoingMessageId)

        if (message != null) {
            // Load attachments
            val attachmentMessages = messagesRepository.localDatabase.messageDao()
                .findFilesByMessageId(value.first)
            // Attachment rows whose file is null are dropped, so a message without files sends an
            // empty list.
            val files = attachmentMessages.mapNotNull { it.file?.toModel() }

            // Prepare payload
            val messageBody = MessageBody(
                TextSanitizer.sanitize(message.body ?: ""),
                threadId,
                files,
                message.parent?.id
            )

            // Mark local statuses as retrying
            val allMessages = ArrayList(attachmentMessages.plus(message))
            // Statuses change before the send, so a failing API call leaves every row marked
            // RETRYING.
            markAsRetrying(allMessages)

            // Resend
            val threadId = message.threadId
            val outgoingRemoteMessage = messagesRepository.messengerApi.sendMessage(
                threadId, messageBody
            )

            // Hand the sent message and its local copies over for processing
            BuildOutgoingMessageUseCase.processMessage(outgoingRemoteMessage, allMessages) { }

            return outgoingRemoteMessage
        } else {
            throw Resources.NotFoundException()
        }
    }

    suspend fun markAsRetrying(messages: ArrayList<LocalMessage>) {
        for (messageLocal in messages) {
            // Each row is copied with only its status changed and written back one at a time,
            // attachments first and the message last.
            val m = messageLocal.copy(status = MessageStatusTypes.RETRYING.status)
            messagesRepository.updateMessage(m)
        }
    }
}
