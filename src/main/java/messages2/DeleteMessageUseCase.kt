/*
 * Deletes a message on the server, either for the caller only or for everyone, then marks the
 * matching local row deleted and removes it. executeOnBackground takes an untyped argument and
 * casts it to this Triple.
 */
package messages2

import android.content.res.Resources
import com.mobile.whitelabel.base.BaseUseCase
import repository.MessagesRepository

class DeleteMessageUseCase(
    private val messagesRepository: MessagesRepository
) : BaseUseCase<Any, Unit>() {
    suspend fun deleteMessage(applicationResult: Triple<Int, Int, Boolean>) {
        val applicationId: Int = applicationResult.first
        val messageId: Int = applicationResult.second

        // When third is false, the plain delete endpoint is called; when it is true, the
        // delete-for-everyone endpoint is called.
        if (!applicationResult.third) {
            messagesRepository.messengerApi.deleteMessage(applicationId, messageId)
        } else {
            messagesRepository.messengerApi.deleteMessageForEveryone(applicationId, messageId)
        }

        // The lookup runs after the remote call, so a missing local row throws NotFoundException
        // only after the server delete was sent.
        val localMessage = messagesRepository.getLocalMessage(applicationResult.second) ?: throw Resources.NotFoundException()

        localMessage.isDeleted = true

        messagesRepository.updateLocalMessage(localMessage)
        messagesRepository.deleteLocalMessage(localMessage.id)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun executeOnBackground(arg: Any): Unit = deleteMessage(arg as Triple<Int, Int, Boolean>)
}
