/*
 * Writes a message model over its existing local row, looked up by the message's id. If no such
 * row exists, NotFoundException is thrown before anything is written.
 */
package messages2

import android.content.res.Resources
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.messages.message.Message
import repository.MessagesRepository

class SaveMessageUseCase(
    private val messagesRepository: MessagesRepository
) : BaseUseCase<Any, Unit>() {
    suspend fun saveMessage(message: Message) {
        val localMessage = messagesRepository.getLocalMessage(message.id) ?: throw Resources.NotFoundException()

        if (message.isDeleted) {
            messagesRepository.deleteLocalMessage(localMessage.id)
        }
        // toEntity builds a new entity, and copying localMessage.id makes the update address the
        // row found above.
        val updatedLocalMessage = message.toEntity().also { it.id = localMessage.id }
        messagesRepository.updateLocalMessage(updatedLocalMessage)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun executeOnBackground(arg: Any): Unit = saveMessage(arg as Message)
}
