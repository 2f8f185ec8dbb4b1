/*
 * Writes a LocalMessage into the messages table as one row, replacing any row it conflicts with.
 * createQuery gives a 29-column INSERT OR REPLACE, and bind fills its placeholders by position in
 * the same order. Along the way, bind turns nullable values into SQL NULL, booleans into 0/1
 * integers, and nested objects into text through converters reached via the MessageDao passed in.
 * The embedded LocalFile is flattened into the file_ columns. All of them are NULL when the
 * message has no file, which is the shape RemoteIdQuery reads back as a missing file.
 */
package app.messages2

import androidx.room.EntityInsertAdapter
import com.mobile.whitelabel.database.entity.messages.LocalFile
import com.mobile.whitelabel.database.entity.messages.LocalMessage
import com.mobile.whitelabel.models.messages.chat.ChatMaintenanceRequest
import com.mobile.whitelabel.models.messages.message.Message
import com.mobile.whitelabel.models.messages.message.Notice
import com.mobile.whitelabel.models.messages.message.sender.Sender
import com.mobile.whitelabel.models.user.image.Sizes
import java.math.BigInteger
import androidx.sqlite.SQLiteStatement

/**
 * converters is used only to reach the converter objects that turn nested fields into text; bind
 * reads nothing else from it.
 */
public class LocalMessageInsertAdapter(
    public val converters: MessageDao,
) : EntityInsertAdapter<LocalMessage>() {
    /**
     * INSERT OR REPLACE removes any existing row that conflicts on a key or unique column and
     * writes this one in its place, so saving the same message twice overwrites it rather than
     * failing. nullif(?, 0) stores an id of 0 as NULL, and for an integer primary key SQLite then
     * assigns a fresh rowid, so new messages can carry id 0. The 29 placeholders must stay in the
     * column-list order because bind fills them by index.
     */
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `messages` (`id`,`rootId`,`remoteId`,`threadId`,`updatedAt`,`senderName`,`systemType`,`body`,`notice`,`maintenanceRequest`,`sender`,`createdAt`,`parent`,`isDeleted`,`isUpdated`,`hasAttachments`,`status`,`file_id`,`file_message_id`,`file_fileUrl`,`file_createdAt`,`file_shortName`,`file_name`,`file_ext`,`file_size`,`file_sizes`,`file_token`,`file_type`,`file_isArchived`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: LocalMessage) {
        // Placeholder indexes start at 1. Index 1 is the id that nullif in the query may turn into
        // NULL.
        statement.bindLong(1, entity.id)
        val _tmpRootId: Long? = entity.rootId
        if (_tmpRootId == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, _tmpRootId)
        }
        val _tmpRemoteId: Int? = entity.remoteId
        if (_tmpRemoteId == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, _tmpRemoteId.toLong())
        }
        // threadId is non-null in the entity, so it is bound without a null check. Widening Int to
        // Long keeps the value; for example, 42 binds as 42L.
        statement.bindLong(4, entity.threadId.toLong())
        val _tmpUpdatedAt: String? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpUpdatedAt)
        }
        val _tmpSenderName: String? = entity.senderName
        if (_tmpSenderName == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpSenderName)
        }
        val _tmpSystemType: String? = entity.systemType
        if (_tmpSystemType == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpSystemType)
        }
        val _tmpBody: String? = entity.body
        if (_tmpBody == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, _tmpBody)
        }
        // Nested objects are stored as JSON text. The converter runs only for a non-null value,
        // and either a null field or a null converter result binds SQL NULL. maintenanceRequest,
        // sender and parent below follow the same pattern with their own converters.
        val _tmpNotice: Notice? = entity.notice
        val _tmp: String?
        if (_tmpNotice == null) {
            _tmp = null
        } else {
            _tmp = converters.noticeConverter.convertToJson(_tmpNotice)
        }
        if (_tmp == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, _tmp)
        }
        val _tmpMaintenanceRequest: ChatMaintenanceRequest? = entity.maintenanceRequest
        val _tmp_1: String?
        if (_tmpMaintenanceRequest == null) {
            _tmp_1 = null
        } else {
            _tmp_1 = converters.maintenanceRequestConverter.convertToJson(_tmpMaintenanceRequest)
        }
        if (_tmp_1 == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, _tmp_1)
        }
        val _tmpSender: Sender? = entity.sender
        val _tmp_2: String?
        if (_tmpSender == null) {
            _tmp_2 = null
        } else {
            _tmp_2 = converters.senderConverter.convertToJson(_tmpSender)
        }
        if (_tmp_2 == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, _tmp_2)
        }
        val _tmpCreatedAt: String? = entity.createdAt
        if (_tmpCreatedAt == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, _tmpCreatedAt)
        }
        val _tmpParent: Message? = entity.parent
        val _tmp_3: String?
        if (_tmpParent == null) {
            _tmp_3 = null
        } else {
            _tmp_3 = converters.messageConverter.convertToJson(_tmpParent)
        }
        if (_tmp_3 == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, _tmp_3)
        }
        // Booleans are stored as integers, 1 for true and 0 for false. RemoteIdQuery reads any
        // non-zero value back as true.
        val _tmp_4: Int = if (entity.isDeleted) 1 else 0
        statement.bindLong(14, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isUpdated) 1 else 0
        statement.bindLong(15, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.hasAttachments) 1 else 0
        statement.bindLong(16, _tmp_6.toLong())
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
            statement.bindNull(17)
        } else {
            statement.bindText(17, _tmpStatus)
        }
        // The embedded file is flattened into twelve file_ columns, bound at indexes 18 to 29 in
        // column-list order.
        val _tmpFile: LocalFile? = entity.file
        if (_tmpFile != null) {
            // The file id is bound as text with no null check because LocalFile.id is a non-null
            // String.
            statement.bindText(18, _tmpFile.id)
            val _tmpMessageId: Int? = _tmpFile.messageId
            if (_tmpMessageId == null) {
                statement.bindNull(19)
            } else {
                statement.bindLong(19, _tmpMessageId.toLong())
            }
            val _tmpFileUrl: String? = _tmpFile.fileUrl
            if (_tmpFileUrl == null) {
                statement.bindNull(20)
            } else {
                statement.bindText(20, _tmpFileUrl)
            }
            val _tmpCreatedAt_1: String? = _tmpFile.createdAt
            if (_tmpCreatedAt_1 == null) {
                statement.bindNull(21)
            } else {
                statement.bindText(21, _tmpCreatedAt_1)
            }
            val _tmpShortName: String? = _tmpFile.shortName
            if (_tmpShortName == null) {
                statement.bindNull(22)
            } else {
                statement.bindText(22, _tmpShortName)
            }
            val _tmpName: String? = _tmpFile.name
            if (_tmpName == null) {
                statement.bindNull(23)
            } else {
                statement.bindText(23, _tmpName)
            }
            val _tmpExt: String? = _tmpFile.ext
            if (_tmpExt == null) {
                statement.bindNull(24)
            } else {
                statement.bindText(24, _tmpExt)
            }
            val _tmpSize: BigInteger? = _tmpFile.size
            // Unlike the message-level converters, the size and sizes converters are called even
            // when the value is null. Whether a null size becomes NULL or some text is therefore
            // up to the converter; a null result binds NULL.
            val _tmp_7: String? = converters.bigIntegerConverter.convertToJson(_tmpSize)
            if (_tmp_7 == null) {
                statement.bindNull(25)
            } else {
                statement.bindText(25, _tmp_7)
            }
            val _tmpSizes: Sizes? = _tmpFile.sizes
            val _tmp_8: String? = converters.sizesConverter.convertToJson(_tmpSizes)
            if (_tmp_8 == null) {
                statement.bindNull(26)
            } else {
                statement.bindText(26, _tmp_8)
            }
            val _tmpToken: String? = _tmpFile.token
            if (_tmpToken == null) {
                statement.bindNull(27)
            } else {
                statement.bindText(27, _tmpToken)
            }
            val _tmpType: Int? = _tmpFile.type
            if (_tmpType == null) {
                statement.bindNull(28)
            } else {
                statement.bindLong(28, _tmpType.toLong())
            }
            // isArchived keeps three states: null stays NULL, true becomes 1 and false becomes 0.
            // A missing flag is therefore not read back as false.
            val _tmpIsArchived: Boolean? = _tmpFile.isArchived
            val _tmp_9: Int?
            if (_tmpIsArchived == null) {
                _tmp_9 = null
            } else {
                _tmp_9 = if (_tmpIsArchived) 1 else 0
            }
            if (_tmp_9 == null) {
                statement.bindNull(29)
            } else {
                statement.bindLong(29, _tmp_9.toLong())
            }
        } else {
            // With no file, every one of the twelve file_ columns is bound NULL. This is exactly
            // the all-NULL shape that RemoteIdQuery turns back into a null file.
            statement.bindNull(18)
            statement.bindNull(19)
            statement.bindNull(20)
            statement.bindNull(21)
            statement.bindNull(22)
            statement.bindNull(23)
            statement.bindNull(24)
            statement.bindNull(25)
            statement.bindNull(26)
            statement.bindNull(27)
            statement.bindNull(28)
            statement.bindNull(29)
        }
    }
}
