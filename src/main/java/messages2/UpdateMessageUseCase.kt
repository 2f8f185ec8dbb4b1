/*
 * Sends an edited message body to the server and returns the message the server sends back. It
 * then overwrites the existing local row with that message converted to an entity, keeping the
 * local id. The remote update happens first, and only then is the local row looked up by message
 * id.
 */
package messages2

import android.content.res.Resources
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.messages.MessageBody
import com.mobile.whitelabel.models.messages.message.Message
import repository.MessagesRepository

class UpdateMessageUseCase (
    private val messagesRepository: MessagesRepository
) : BaseUseCase<Any, Message>() {
    /**
     * first is the thread id, second is the message id, and third is the body passed to
     * updateMessage.
     */
    suspend fun updateMessage(applicationResult: Triple<Int, Int, MessageBody>): Message {
        val applicationId: Int = applicationResult.first
        val messageId: Int = applicationResult.second
        val messageBody: MessageBody = applicationResult.third

        // Retrieve updated remote message
        val remoteMessage = messagesRepository.messengerApi.updateMessage(
            applicationId,
            messageId,
            messageBody
        )

        // A missing local row throws NotFoundException after the server edit has already been
        // applied.
        val localMessage = messagesRepository.getLocalMessage(applicationResult.second) ?: throw Resources.NotFoundException()

        // Save updated message
        val updatedLocalMessage = remoteMessage.toEntity().also { it.id = localMessage.id }
        // Copying the id onto the converted entity makes this update replace the found row rather
        // than add another one.
        messagesRepository.updateLocalMessage(updatedLocalMessage)

        return remoteMessage
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun executeOnBackground(arg: Any): Message = updateMessage(arg as Triple<Int, Int, MessageBody>)
}
