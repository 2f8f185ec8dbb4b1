package repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api3.MessengerApi
import app.messages2.MessageDao
import app.paging2.ChatMessagePagingSource
import com.mobile.whitelabel.database.AppDataBase
import com.mobile.whitelabel.database.entity.messages.LocalMessage
import com.mobile.whitelabel.enums.ChatChannels
import com.mobile.whitelabel.models.messages.chat.Chat
import com.mobile.whitelabel.models.messages.message.Message
import kotlinx.coroutines.flow.Flow

/**
 * The messenger's data: the server's threads (paged per channel, or by a search text) and the
 * messages kept in the local database.
 */
class MessagesRepository(
    val messengerApi: MessengerApi,
    val database: AppDataBase,
) {

    /**
     * The threads of one channel, page by page.
     */
    fun getChatListFlow(channel: ChatChannels): Flow<PagingData<Chat>> =
        Pager(PagingConfig(PAGE_SIZE)) { ChatMessagePagingSource(messengerApi, channel) }.flow

    /**
     * The threads of one channel that match the search text, page by page.
     */
    fun search(searchData: String, channel: ChatChannels): Flow<PagingData<Chat>> =
        Pager(PagingConfig(PAGE_SIZE)) { ChatMessagePagingSource(messengerApi, searchData, channel) }.flow

    /** The same database under the names the message use cases read it by. */
    val appDatabase: AppDataBase get() = database
    val localDatabase: AppDataBase get() = database

    private val messageDao: MessageDao get() = database.messageDao()

    /** The local copy of the server message with this id (the row without a file), or null. */
    suspend fun getLocalMessage(remoteId: Int?): LocalMessage? =
        remoteId?.let { messageDao.getMessageByRemoteId(it) }

    /** The local copy of a reply's parent (a server message id), or null. */
    suspend fun findLocalMessage(remoteId: Int?): LocalMessage? = getLocalMessage(remoteId)

    suspend fun updateLocalMessage(message: LocalMessage) = messageDao.updateLocalMessage(message)

    suspend fun updateMessage(message: LocalMessage) = messageDao.updateLocalMessage(message)

    /** Removes the row with this local id. */
    suspend fun deleteLocalMessage(localMessageId: Long) = messageDao.deleteLocalMessageById(localMessageId)

    /**
     * Keeps a copy of the message with this status: the message row, then one row per attached
     * file under it (rootId = the message row's id). Returns the stored rows, the message first.
     */
    suspend fun saveMessage(message: Message, status: String?): List<LocalMessage> {
        val root = message.toEntity().withStatus(status)
        val rootId = messageDao.insertLocalMessage(root)
        val saved = arrayListOf(root.withId(rootId))
        message.files?.forEach { file ->
            val attachment = root.withFile(file.toEntity()).toLocalMessageWithRoot(rootId).withId(0)
            saved.add(attachment.withId(messageDao.insertLocalMessage(attachment)))
        }
        return saved
    }

    /** saveMessage, answering the local id of the message row. */
    suspend fun storeMessage(message: Message, status: String?): Long = saveMessage(message, status).first().id

    /**
     * Removes every locally kept message and the paging keys of the message lists (on log out).
     */
    fun clear() {
        val db = database.openHelper.writableDatabase
        db.execSQL("DELETE FROM messages")
        db.execSQL("DELETE FROM message_remote_keys")
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}

/** The DAO of the messages table. */
fun AppDataBase.messageDao(): MessageDao = getExploreRecentDao()
