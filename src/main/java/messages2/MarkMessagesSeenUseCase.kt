/*
 * Sets every locally stored message of one application id to the SEEN status. Each row is written
 * back through the repository with its own update call. executeOnBackground casts its argument to
 * that Int id.
 */
package messages2

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.enums.MessageStatusTypes
import repository.MessagesRepository

class MarkMessagesSeenUseCase (
    private val messagesRepository: MessagesRepository
) : BaseUseCase<Any, Unit>() {
    suspend fun markMessagesSeen (applicationId: Int) {
        val localMessages = messagesRepository.appDatabase.getExploreRecentDao().getMessagesByApplicationId(applicationId)
        localMessages.forEach {
            it.status = MessageStatusTypes.SEEN.status
            messagesRepository.updateLocalMessage(it)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun executeOnBackground(arg: Any): Unit = markMessagesSeen(arg as Int)
}
