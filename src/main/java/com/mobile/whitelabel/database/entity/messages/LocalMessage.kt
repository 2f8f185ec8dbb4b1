/*
 * Defines the Room row for a stored chat message, where one message can point at another row
 * through rootId, and maps that row to the app's Message model. Notice, Sender, the parent Message
 * and LocalFile are flattened into prefixed columns of the same table. The helper methods return
 * changed copies, so callers must keep the returned value, for example after attaching a file or
 * setting a row id.
 */
package com.mobile.whitelabel.database.entity.messages

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.mobile.whitelabel.enums.MessageStatusTypes
import com.mobile.whitelabel.models.messages.chat.ChatMaintenanceRequest
import com.mobile.whitelabel.models.messages.message.Message
import com.mobile.whitelabel.models.messages.message.Notice
import com.mobile.whitelabel.models.messages.message.sender.Sender

/**
 * A message still named as another row's rootId cannot be deleted, because RESTRICT makes that
 * delete fail.
 */
@Entity(
    tableName = "messages",
    // The schema (MessageDatabaseMigration) has no threads table, so threadId is a plain column
    // with no foreign key to a thread entity.
    foreignKeys = [
        ForeignKey(
            entity = LocalMessage::class,
            parentColumns = ["id"],
            childColumns = ["rootId"],
            onDelete = ForeignKey.RESTRICT
        )
    ],
    indices = [Index(value = ["threadId","rootId"]), Index(value= ["id"],unique = true)]
)
data class LocalMessage(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var rootId: Long? = null,
    var remoteId: Int? = null,
    val threadId: Int,
    var updatedAt: String?,
    val senderName: String?,
    var systemType: String?,
    var body: String?,
    @Embedded(prefix = "notices_") val notice: Notice?,
    var maintenanceRequest: ChatMaintenanceRequest?,
    @Embedded(prefix = "sender_") val sender: Sender?,
    val createdAt: String?,
    @Embedded(prefix = "parent_") val parent: Message?,
    var isDeleted: Boolean = false,
    var isUpdated: Boolean = false,
    @Embedded(prefix = "file_") var file: LocalFile?,
    val hasAttachments: Boolean = false,
    var status: String? = null
) {
    companion object {
        const val TABLE_NAME =  "messages"
    }

    fun withFile(file: LocalFile) = copy(file = file )
    fun withId(id: Long) = copy(id = id )

    fun toLocalMessageWithRoot(rootId: Long?) = copy(rootId = rootId)

    /**
     * The model's id is remoteId when set and otherwise the local row id, so a row with remoteId
     * null and id 7 maps to 7. The files list is always empty, and isRead is worked out from the
     * stored status string.
     */
    fun toModel() = Message(
        id = (remoteId ?: id).toInt(),
        threadId = threadId,
        updatedAt = updatedAt,
        systemType = systemType,
        senderName = senderName,
        body = body,
        notice = notice,
        sender = sender,
        createdAt = createdAt,
        files = listOf(),
        parent = parent,
        isDeleted = isDeleted,
        isRead = MessageStatusTypes.isRead(status),
        isUpdated = isUpdated
    )

    fun withStatus(status: String?) = copy(status = status)

}
