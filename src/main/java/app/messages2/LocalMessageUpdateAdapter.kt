package app.messages2

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.mobile.whitelabel.database.entity.messages.LocalMessage

/**
 * Rewrites every column of the stored row with the entity's id: the 29 values are bound as the
 * insert adapter binds them, the id of the WHERE clause last.
 */
class LocalMessageUpdateAdapter(private val insertAdapter: LocalMessageInsertAdapter) :
    EntityDeleteOrUpdateAdapter<LocalMessage>() {

    override fun createQuery(): String =
        "UPDATE OR ABORT `messages` SET `id` = ?,`rootId` = ?,`remoteId` = ?,`threadId` = ?,`updatedAt` = ?,`senderName` = ?,`systemType` = ?,`body` = ?,`notice` = ?,`maintenanceRequest` = ?,`sender` = ?,`createdAt` = ?,`parent` = ?,`isDeleted` = ?,`isUpdated` = ?,`hasAttachments` = ?,`status` = ?,`file_id` = ?,`file_message_id` = ?,`file_fileUrl` = ?,`file_createdAt` = ?,`file_shortName` = ?,`file_name` = ?,`file_ext` = ?,`file_size` = ?,`file_sizes` = ?,`file_token` = ?,`file_type` = ?,`file_isArchived` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: LocalMessage) {
        insertAdapter.bind(statement, entity)
        statement.bindLong(30, entity.id)
    }
}
