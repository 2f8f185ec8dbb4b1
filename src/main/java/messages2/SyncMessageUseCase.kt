package messages2

import android.content.res.Resources
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.database.entity.messages.LocalMessage
import repository.MessagesRepository

class SyncMessageUseCase (
    private val messagesRepository: MessagesRepository,
) : BaseUseCase<Any, Unit>() {
    suspend fun syncMessage (localMessageId: Long) {
        // Load the stored local message and write it back to the database
        val localMessage: LocalMessage = messagesRepository.appDatabase.getExploreRecentDao().getLocalMessageById(localMessageId) ?: throw Resources.NotFoundException()

        // The insert runs before the delete of the same local id.
        messagesRepository.appDatabase.getExploreRecentDao().insertLocalMessage(localMessage)

        // Delete the local message by its id
        messagesRepository.deleteLocalMessage(localMessageId)
    }

    /**
     * arg must be a Long local message id.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun executeOnBackground(arg: Any): Unit = syncMessage(arg as Long)
}
