package app.messages2

import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.mobile.whitelabel.database.AppDataBase
import com.mobile.whitelabel.database.entity.messages.LocalMessage

/**
 * The messages table (the chat's local copies: outgoing messages while they are sent, their
 * attachment rows under the root message, server messages by their remote id). Built by the
 * database's DAO provider; the row readers and writers of this package do the SQL.
 */
class MessageDao(val database: AppDataBase) {

    val noticeConverter = NoticeConverter()
    val maintenanceRequestConverter = MaintenanceRequestConverter()
    val senderConverter = SenderConverter()
    val messageConverter = MessageConverter()
    val bigIntegerConverter = BigIntegerConverter()
    val sizesConverter = SizesConverter()

    val insertAdapter = LocalMessageInsertAdapter(this)
    val updateAdapter = LocalMessageUpdateAdapter(insertAdapter)
    val deleteAdapter = LocalMessageDeleteAdapter()

    /** Inserts (or replaces) the message; the new row id, or -1 when nothing was written. */
    suspend fun insertLocalMessage(message: LocalMessage): Long =
        performSuspending(database, false, true) { LocalMessageInserter(this, message, 1)(it) as Long }

    suspend fun updateLocalMessage(message: LocalMessage) {
        performSuspending(database, false, true) { LocalMessageInserter(this, message, 0)(it) }
    }

    suspend fun deleteLocalMessage(message: LocalMessage) {
        performSuspending(database, false, true) { LocalMessageInserter(this, message, 2)(it) }
    }

    /** Deletes the row with this local id (none: nothing happens). */
    suspend fun deleteLocalMessageById(id: Long) {
        performSuspending(database, false, true) { connection ->
            LocalMessageInserter(this, LocalMessageLoader(id, this, 1)(connection) as LocalMessage?, 2)(connection)
        }
    }

    /** The message with this local id, or null. */
    suspend fun getLocalMessageById(id: Long): LocalMessage? =
        performSuspending(database, true, false) { LocalMessageLoader(id, this, 1)(it) as LocalMessage? }

    suspend fun findByIdOrNull(id: Long): LocalMessage? = getLocalMessageById(id)

    /** The attachment rows (one file each) stored under the root message with this local id. */
    @Suppress("UNCHECKED_CAST")
    suspend fun findFilesByMessageId(rootId: Long): List<LocalMessage> =
        performSuspending(database, true, false) { LocalMessageLoader(rootId, this, 0)(it) as List<LocalMessage> }

    /** Every stored row of the server message with this id (the message and its attachment rows). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getMessagesByRemoteId(remoteId: Int): List<LocalMessage> =
        performSuspending(database, true, false) { RemoteIdQuery(remoteId, this, 0)(it) as List<LocalMessage> }

    /** The stored copy (the row without a file) of the server message with this id, or null. */
    suspend fun getMessageByRemoteId(remoteId: Int): LocalMessage? =
        performSuspending(database, true, false) { RemoteIdQuery(remoteId, this, 1)(it) as LocalMessage? }

    /** The stored messages of one thread (the chat's application thread). */
    suspend fun getMessagesByApplicationId(applicationId: Int): List<LocalMessage> =
        performSuspending(database, true, false) { connection ->
            selectIds(connection, applicationId).mapNotNull { LocalMessageLoader(it, this, 1)(connection) as LocalMessage? }
        }

    /** The stored row that carries the file with this id, or null. */
    suspend fun getMessageByFileId(fileId: String): LocalMessage? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT id FROM messages WHERE file_id = ?").use { statement ->
                statement.bindText(1, fileId)
                if (statement.step()) statement.getLong(0) else null
            }?.let { LocalMessageLoader(it, this, 1)(connection) as LocalMessage? }
        }

    private fun selectIds(connection: SQLiteConnection, threadId: Int): List<Long> =
        connection.prepare("SELECT id FROM messages WHERE threadId = ?").use { statement ->
            statement.bindLong(1, threadId.toLong())
            val ids = ArrayList<Long>()
            while (statement.step()) ids.add(statement.getLong(0))
            ids
        }

    companion object {
        /**
         * Replaces the local copy with this id by the message, in one transaction.
         */
        @JvmStatic
        suspend fun syncLocalMessage(dao: MessageDao, message: LocalMessage?, messageId: Long?) {
            performInTransactionSuspending(dao.database) {
                if (messageId != null) dao.deleteLocalMessageById(messageId)
                if (message != null) dao.insertLocalMessage(message)
            }
        }

        /**
         * Stores server messages in one transaction: a message already kept (by its remote id)
         * is updated in its row, any other is inserted.
         */
        @JvmStatic
        suspend fun syncMessages(dao: MessageDao, items: Collection<LocalMessage>?) {
            if (items == null) return
            performInTransactionSuspending(dao.database) {
                for (item in items) {
                    val existing = item.remoteId?.let { dao.getMessageByRemoteId(it) }
                    if (existing != null) dao.updateLocalMessage(item.withId(existing.id))
                    else dao.insertLocalMessage(item)
                }
            }
        }
    }
}
