/*
 * Stores a Message through the repository, passing null as the second argument, and returns the
 * Long id of the stored local row. The argument must be a Message.
 */
package messages2

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.messages.message.Message
import repository.MessagesRepository

class StoreMessageUseCase (
    private val messagesRepository: MessagesRepository,
) : BaseUseCase<Any, Long>() {

    @Suppress("UNCHECKED_CAST")
    override suspend fun executeOnBackground(arg: Any): Long {
        val message = arg as Message
        val localMessageId = messagesRepository.storeMessage(message, null)

        return localMessageId
    }
}
