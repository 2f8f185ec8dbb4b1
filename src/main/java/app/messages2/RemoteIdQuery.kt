/*
 * Reads message rows whose remoteId equals a given value and rebuilds LocalMessage objects from
 * them, including the embedded LocalFile and the fields stored as JSON text, which are decoded
 * through converters held by the MessageDao. invoke picks one of two SQL statements by kind,
 * prepares it on the connection it is handed, binds remoteId and resolves every column index by
 * name. It then decodes the current row column by column into temporaries and builds the entity.
 * The decoding mirrors LocalMessageInsertAdapter: 0/1 integers become booleans, NULL columns stay
 * null, and a file counts as absent only when all twelve file_ columns are NULL.
 */
package app.messages2

import com.mobile.whitelabel.database.entity.messages.LocalFile
import com.mobile.whitelabel.database.entity.messages.LocalMessage
import com.mobile.whitelabel.models.messages.chat.ChatMaintenanceRequest
import com.mobile.whitelabel.models.messages.message.Message
import com.mobile.whitelabel.models.messages.message.Notice
import com.mobile.whitelabel.models.messages.message.sender.Sender
import com.mobile.whitelabel.models.user.image.Sizes
import java.math.BigInteger
import kotlin.jvm.functions.Function1
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow

// Kind 0 returns every message with the remote id; any other kind returns the first such message without a file, or null.
public class RemoteIdQuery(
    public val remoteId: Int,
    public val converters: MessageDao,
    public val kind: Int,
) : Function1<SQLiteConnection, Any?> {
    /**
     * Returns Any?: a MutableList<LocalMessage> when kind is 0, otherwise a LocalMessage or null.
     * The caller must cast according to the kind this object was built with. Every value other
     * than 0, negatives included, takes the second branch.
     */
    override fun invoke(_connection: SQLiteConnection): Any? {
        // Both branches select the same columns and decode rows the same way. They differ only in
        // the extra file_id filter and in reading every row versus only the first.
        when (kind) {
            0 -> {
                // All columns are selected so every LocalMessage field, the flattened file
                // included, can be rebuilt. remoteId is the only filter, so one remote id may
                // yield several rows or none.
                val _sql: String = "SELECT * FROM messages WHERE remoteId = ?"
                // This method owns the prepared statement. The finally below closes it even when
                // binding, a missing column or a converter throws.
                val _stmt = _connection.prepare(_sql)
                try {
                    // remoteId is widened to Long for binding; for example, 1234 binds as 1234L,
                    // which SQLite compares with the stored integer.
                    _stmt.bindLong(1, remoteId.toLong())
                    // Column positions are looked up by name rather than assumed, so the reads
                    // below do not depend on the table's column order. getColumnIndexOrThrow
                    // throws if a name is missing from the result, which stops the query before
                    // any row is decoded.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfRootId: Int = getColumnIndexOrThrow(_stmt, "rootId")
                    val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
                    val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfSenderName: Int = getColumnIndexOrThrow(_stmt, "senderName")
                    val _columnIndexOfSystemType: Int = getColumnIndexOrThrow(_stmt, "systemType")
                    val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
                    val _columnIndexOfNotice: Int = getColumnIndexOrThrow(_stmt, "notice")
                    val _columnIndexOfMaintenanceRequest: Int = getColumnIndexOrThrow(_stmt, "maintenanceRequest")
                    val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfParent: Int = getColumnIndexOrThrow(_stmt, "parent")
                    val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
                    val _columnIndexOfIsUpdated: Int = getColumnIndexOrThrow(_stmt, "isUpdated")
                    val _columnIndexOfHasAttachments: Int = getColumnIndexOrThrow(_stmt, "hasAttachments")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfFileId: Int = getColumnIndexOrThrow(_stmt, "file_id")
                    val _columnIndexOfFileMessageId: Int = getColumnIndexOrThrow(_stmt, "file_message_id")
                    val _columnIndexOfFileFileUrl: Int = getColumnIndexOrThrow(_stmt, "file_fileUrl")
                    val _columnIndexOfFileCreatedAt: Int = getColumnIndexOrThrow(_stmt, "file_createdAt")
                    val _columnIndexOfFileShortName: Int = getColumnIndexOrThrow(_stmt, "file_shortName")
                    val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
                    val _columnIndexOfFileExt: Int = getColumnIndexOrThrow(_stmt, "file_ext")
                    val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
                    val _columnIndexOfFileSizes: Int = getColumnIndexOrThrow(_stmt, "file_sizes")
                    val _columnIndexOfFileToken: Int = getColumnIndexOrThrow(_stmt, "file_token")
                    val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "file_type")
                    val _columnIndexOfFileIsArchived: Int = getColumnIndexOrThrow(_stmt, "file_isArchived")
                    // Rows are collected in the order SQLite returns them, and the query has no
                    // ORDER BY to fix that order. With no match, the empty list is returned, never
                    // null.
                    val _result: MutableList<LocalMessage> = mutableListOf<LocalMessage>()
                    // step moves to the next row and returns false after the last one, which ends
                    // the loop. Each pass builds one LocalMessage from the current row.
                    while (_stmt.step()) {
                        val _item: LocalMessage
                        val _tmpId: Long
                        // id is read without an isNull test because it is the entity's non-null
                        // Long key.
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpRootId: Long?
                        if (_stmt.isNull(_columnIndexOfRootId)) {
                            _tmpRootId = null
                        } else {
                            _tmpRootId = _stmt.getLong(_columnIndexOfRootId)
                        }
                        val _tmpRemoteId: Int?
                        if (_stmt.isNull(_columnIndexOfRemoteId)) {
                            _tmpRemoteId = null
                        } else {
                            // remoteId is stored as a 64-bit integer and narrowed with toInt,
                            // which keeps only the low 32 bits. Values written from the entity's
                            // Int field fit, so they round-trip unchanged.
                            val _tmp: Int = _stmt.getLong(_columnIndexOfRemoteId).toInt()
                            _tmpRemoteId = _tmp
                        }
                        val _tmpThreadId: Int
                        // threadId is non-null in the entity, so it is read directly with no
                        // isNull test.
                        _tmpThreadId = _stmt.getLong(_columnIndexOfThreadId).toInt()
                        val _tmpUpdatedAt: String?
                        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null
                        } else {
                            // Text columns such as updatedAt, senderName, systemType and body are
                            // copied as stored, with no parsing; only NULL is mapped, to null.
                            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                        }
                        val _tmpSenderName: String?
                        if (_stmt.isNull(_columnIndexOfSenderName)) {
                            _tmpSenderName = null
                        } else {
                            _tmpSenderName = _stmt.getText(_columnIndexOfSenderName)
                        }
                        val _tmpSystemType: String?
                        if (_stmt.isNull(_columnIndexOfSystemType)) {
                            _tmpSystemType = null
                        } else {
                            _tmpSystemType = _stmt.getText(_columnIndexOfSystemType)
                        }
                        val _tmpBody: String?
                        if (_stmt.isNull(_columnIndexOfBody)) {
                            _tmpBody = null
                        } else {
                            _tmpBody = _stmt.getText(_columnIndexOfBody)
                        }
                        // JSON columns are decoded in two steps: first the text or null is read,
                        // then the converter runs only on non-null text. A NULL notice therefore
                        // stays null without ever reaching parseNotice.
                        val _tmpNotice: Notice?
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfNotice)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfNotice)
                        }
                        if (_tmp_1 == null) {
                            _tmpNotice = null
                        } else {
                            _tmpNotice = converters.noticeConverter.parseNotice(_tmp_1)
                        }
                        val _tmpMaintenanceRequest: ChatMaintenanceRequest?
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfMaintenanceRequest)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfMaintenanceRequest)
                        }
                        if (_tmp_2 == null) {
                            _tmpMaintenanceRequest = null
                        } else {
                            // The maintenance request uses its own converter but the same two-step
                            // null handling as notice.
                            _tmpMaintenanceRequest =
                                    converters.maintenanceRequestConverter.parseMaintenanceRequest(_tmp_2)
                        }
                        val _tmpSender: Sender?
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfSender)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfSender)
                        }
                        if (_tmp_3 == null) {
                            _tmpSender = null
                        } else {
                            // sender is rebuilt from its JSON text by the sender converter; a NULL
                            // column leaves it null.
                            _tmpSender = converters.senderConverter.parseSender(_tmp_3)
                        }
                        val _tmpCreatedAt: String?
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmpCreatedAt = null
                        } else {
                            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                        }
                        val _tmpParent: Message?
                        val _tmp_4: String?
                        if (_stmt.isNull(_columnIndexOfParent)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getText(_columnIndexOfParent)
                        }
                        if (_tmp_4 == null) {
                            _tmpParent = null
                        } else {
                            // parent holds a whole Message serialized as text, which
                            // messageConverter parses back; a NULL column means no parent.
                            _tmpParent = converters.messageConverter.parseMessage(_tmp_4)
                        }
                        // Boolean columns are stored as integers and read without isNull tests.
                        // Any non-zero value reads as true; for example, 1 or 2 give true and 0
                        // gives false.
                        val _tmpIsDeleted: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
                        _tmpIsDeleted = _tmp_5 != 0
                        val _tmpIsUpdated: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfIsUpdated).toInt()
                        _tmpIsUpdated = _tmp_6 != 0
                        val _tmpHasAttachments: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _stmt.getLong(_columnIndexOfHasAttachments).toInt()
                        _tmpHasAttachments = _tmp_7 != 0
                        // status is plain nullable text, read like the other string columns.
                        val _tmpStatus: String?
                        if (_stmt.isNull(_columnIndexOfStatus)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        }
                        // The file is rebuilt only when at least one file_ column holds a value.
                        val _tmpFile: LocalFile?
                        val _tmp_8: Boolean
                        // The nested tests set _tmp_8 to true only when all twelve file_ columns
                        // are NULL, checking them in pairs; the first non-NULL column sets it to
                        // false. For example, a row with file_id set and every other file_ column
                        // NULL fails the first test, so a LocalFile is built. This matches the
                        // insert adapter, which binds all twelve columns NULL for a message
                        // without a file.
                        if (_stmt.isNull(_columnIndexOfFileId) && _stmt.isNull(_columnIndexOfFileMessageId)
                                ) {
                            if (_stmt.isNull(_columnIndexOfFileFileUrl) &&
                                    _stmt.isNull(_columnIndexOfFileCreatedAt)) {
                                if (_stmt.isNull(_columnIndexOfFileShortName) &&
                                        _stmt.isNull(_columnIndexOfFileName)) {
                                    if (_stmt.isNull(_columnIndexOfFileExt) &&
                                            _stmt.isNull(_columnIndexOfFileSize)) {
                                        if (_stmt.isNull(_columnIndexOfFileSizes) &&
                                                _stmt.isNull(_columnIndexOfFileToken)) {
                                            if (_stmt.isNull(_columnIndexOfFileType) &&
                                                    _stmt.isNull(_columnIndexOfFileIsArchived)) {
                                                _tmp_8 = true
                                            } else {
                                                _tmp_8 = false
                                            }
                                        } else {
                                            _tmp_8 = false
                                        }
                                    } else {
                                        _tmp_8 = false
                                    }
                                } else {
                                    _tmp_8 = false
                                }
                            } else {
                                _tmp_8 = false
                            }
                        } else {
                            _tmp_8 = false
                        }
                        // An all-NULL group yields a null file rather than a LocalFile whose
                        // fields are all null.
                        if (_tmp_8) {
                            _tmpFile = null
                        } else {
                            val _tmpId_1: String
                            // file_id is read without an isNull test because LocalFile.id is a
                            // non-null String.
                            _tmpId_1 = _stmt.getText(_columnIndexOfFileId)
                            val _tmpMessageId: Int?
                            if (_stmt.isNull(_columnIndexOfFileMessageId)) {
                                _tmpMessageId = null
                            } else {
                                // file_message_id is narrowed from Long to Int with toInt, as
                                // remoteId is above.
                                val _tmp_9: Int = _stmt.getLong(_columnIndexOfFileMessageId).toInt()
                                _tmpMessageId = _tmp_9
                            }
                            val _tmpFileUrl: String?
                            if (_stmt.isNull(_columnIndexOfFileFileUrl)) {
                                _tmpFileUrl = null
                            } else {
                                _tmpFileUrl = _stmt.getText(_columnIndexOfFileFileUrl)
                            }
                            val _tmpCreatedAt_1: String?
                            if (_stmt.isNull(_columnIndexOfFileCreatedAt)) {
                                _tmpCreatedAt_1 = null
                            } else {
                                _tmpCreatedAt_1 = _stmt.getText(_columnIndexOfFileCreatedAt)
                            }
                            val _tmpShortName: String?
                            if (_stmt.isNull(_columnIndexOfFileShortName)) {
                                _tmpShortName = null
                            } else {
                                _tmpShortName = _stmt.getText(_columnIndexOfFileShortName)
                            }
                            val _tmpName: String?
                            if (_stmt.isNull(_columnIndexOfFileName)) {
                                _tmpName = null
                            } else {
                                _tmpName = _stmt.getText(_columnIndexOfFileName)
                            }
                            val _tmpExt: String?
                            if (_stmt.isNull(_columnIndexOfFileExt)) {
                                _tmpExt = null
                            } else {
                                _tmpExt = _stmt.getText(_columnIndexOfFileExt)
                            }
                            val _tmpSize: BigInteger?
                            val _tmp_10: String?
                            if (_stmt.isNull(_columnIndexOfFileSize)) {
                                _tmp_10 = null
                            } else {
                                _tmp_10 = _stmt.getText(_columnIndexOfFileSize)
                            }
                            // Unlike the message-level JSON columns, the size text is handed to
                            // parseBigInteger even when it is null, so the converter decides what
                            // a NULL file_size becomes.
                            _tmpSize = converters.bigIntegerConverter.parseBigInteger(_tmp_10)
                            val _tmpSizes: Sizes?
                            val _tmp_11: String?
                            if (_stmt.isNull(_columnIndexOfFileSizes)) {
                                _tmp_11 = null
                            } else {
                                _tmp_11 = _stmt.getText(_columnIndexOfFileSizes)
                            }
                            // parseSizes is likewise called with possibly null text, mirroring the
                            // insert side, which calls its converter with possibly null values.
                            _tmpSizes = converters.sizesConverter.parseSizes(_tmp_11)
                            val _tmpToken: String?
                            if (_stmt.isNull(_columnIndexOfFileToken)) {
                                _tmpToken = null
                            } else {
                                _tmpToken = _stmt.getText(_columnIndexOfFileToken)
                            }
                            val _tmpType: Int?
                            if (_stmt.isNull(_columnIndexOfFileType)) {
                                _tmpType = null
                            } else {
                                // file_type is an optional integer narrowed to Int; NULL stays
                                // null rather than becoming 0.
                                val _tmp_12: Int = _stmt.getLong(_columnIndexOfFileType).toInt()
                                _tmpType = _tmp_12
                            }
                            val _tmpIsArchived: Boolean?
                            val _tmp_13: Int?
                            if (_stmt.isNull(_columnIndexOfFileIsArchived)) {
                                _tmp_13 = null
                            } else {
                                _tmp_13 = _stmt.getLong(_columnIndexOfFileIsArchived).toInt()
                            }
                            if (_tmp_13 == null) {
                                _tmpIsArchived = null
                            } else {
                                _tmpIsArchived = _tmp_13 != 0
                            }
                            // Arguments are positional and must follow LocalFile's constructor
                            // order: id, messageId, fileUrl, createdAt, shortName, name, ext,
                            // size, sizes, token, type, isArchived.
                            _tmpFile = LocalFile(_tmpId_1, _tmpMessageId, _tmpFileUrl, _tmpCreatedAt_1,
                                    _tmpShortName, _tmpName, _tmpExt, _tmpSize, _tmpSizes, _tmpToken, _tmpType,
                                    _tmpIsArchived)
                        }
                        // The LocalMessage constructor takes the file before hasAttachments and
                        // status, which differs from the column order. These positional arguments
                        // must not be reordered to match the table.
                        _item = LocalMessage(_tmpId, _tmpRootId, _tmpRemoteId, _tmpThreadId, _tmpUpdatedAt,
                                _tmpSenderName, _tmpSystemType, _tmpBody, _tmpNotice, _tmpMaintenanceRequest,
                                _tmpSender, _tmpCreatedAt, _tmpParent, _tmpIsDeleted, _tmpIsUpdated, _tmpFile,
                                _tmpHasAttachments, _tmpStatus)
                        _result.add(_item)
                    }
                    // Returning inside try still runs the finally, so the statement is closed
                    // before the list reaches the caller.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                // This branch adds file_id IS NULL, so SQLite filters out rows whose file_id holds
                // a value before any decoding.
                val _sql: String = "SELECT * FROM messages WHERE remoteId = ? AND file_id IS NULL"
                val _stmt = _connection.prepare(_sql)
                try {
                    // The same single placeholder is bound as in the list branch; the file_id
                    // condition needs no parameter.
                    _stmt.bindLong(1, remoteId.toLong())
                    // Columns are again resolved by name. A renamed or dropped column makes this
                    // throw before step is called.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfRootId: Int = getColumnIndexOrThrow(_stmt, "rootId")
                    val _columnIndexOfRemoteId: Int = getColumnIndexOrThrow(_stmt, "remoteId")
                    val _columnIndexOfThreadId: Int = getColumnIndexOrThrow(_stmt, "threadId")
                    val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
                    val _columnIndexOfSenderName: Int = getColumnIndexOrThrow(_stmt, "senderName")
                    val _columnIndexOfSystemType: Int = getColumnIndexOrThrow(_stmt, "systemType")
                    val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
                    val _columnIndexOfNotice: Int = getColumnIndexOrThrow(_stmt, "notice")
                    val _columnIndexOfMaintenanceRequest: Int = getColumnIndexOrThrow(_stmt, "maintenanceRequest")
                    val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                    val _columnIndexOfParent: Int = getColumnIndexOrThrow(_stmt, "parent")
                    val _columnIndexOfIsDeleted: Int = getColumnIndexOrThrow(_stmt, "isDeleted")
                    val _columnIndexOfIsUpdated: Int = getColumnIndexOrThrow(_stmt, "isUpdated")
                    val _columnIndexOfHasAttachments: Int = getColumnIndexOrThrow(_stmt, "hasAttachments")
                    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfFileId: Int = getColumnIndexOrThrow(_stmt, "file_id")
                    val _columnIndexOfFileMessageId: Int = getColumnIndexOrThrow(_stmt, "file_message_id")
                    val _columnIndexOfFileFileUrl: Int = getColumnIndexOrThrow(_stmt, "file_fileUrl")
                    val _columnIndexOfFileCreatedAt: Int = getColumnIndexOrThrow(_stmt, "file_createdAt")
                    val _columnIndexOfFileShortName: Int = getColumnIndexOrThrow(_stmt, "file_shortName")
                    val _columnIndexOfFileName: Int = getColumnIndexOrThrow(_stmt, "file_name")
                    val _columnIndexOfFileExt: Int = getColumnIndexOrThrow(_stmt, "file_ext")
                    val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
                    val _columnIndexOfFileSizes: Int = getColumnIndexOrThrow(_stmt, "file_sizes")
                    val _columnIndexOfFileToken: Int = getColumnIndexOrThrow(_stmt, "file_token")
                    val _columnIndexOfFileType: Int = getColumnIndexOrThrow(_stmt, "file_type")
                    val _columnIndexOfFileIsArchived: Int = getColumnIndexOrThrow(_stmt, "file_isArchived")
                    // _result is assigned exactly once on either outcome of the step test below,
                    // so it can be a val.
                    val _result: LocalMessage?
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpRootId: Long?
                        if (_stmt.isNull(_columnIndexOfRootId)) {
                            _tmpRootId = null
                        } else {
                            // As in the list branch, a NULL rootId is kept as null instead of
                            // being read as 0.
                            _tmpRootId = _stmt.getLong(_columnIndexOfRootId)
                        }
                        val _tmpRemoteId: Int?
                        if (_stmt.isNull(_columnIndexOfRemoteId)) {
                            _tmpRemoteId = null
                        } else {
                            val _tmp: Int = _stmt.getLong(_columnIndexOfRemoteId).toInt()
                            _tmpRemoteId = _tmp
                        }
                        val _tmpThreadId: Int
                        // threadId is required and read without a NULL test, as in the list
                        // branch.
                        _tmpThreadId = _stmt.getLong(_columnIndexOfThreadId).toInt()
                        val _tmpUpdatedAt: String?
                        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null
                        } else {
                            _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
                        }
                        val _tmpSenderName: String?
                        if (_stmt.isNull(_columnIndexOfSenderName)) {
                            _tmpSenderName = null
                        } else {
                            _tmpSenderName = _stmt.getText(_columnIndexOfSenderName)
                        }
                        val _tmpSystemType: String?
                        if (_stmt.isNull(_columnIndexOfSystemType)) {
                            _tmpSystemType = null
                        } else {
                            _tmpSystemType = _stmt.getText(_columnIndexOfSystemType)
                        }
                        val _tmpBody: String?
                        if (_stmt.isNull(_columnIndexOfBody)) {
                            _tmpBody = null
                        } else {
                            _tmpBody = _stmt.getText(_columnIndexOfBody)
                        }
                        val _tmpNotice: Notice?
                        val _tmp_1: String?
                        if (_stmt.isNull(_columnIndexOfNotice)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getText(_columnIndexOfNotice)
                        }
                        if (_tmp_1 == null) {
                            _tmpNotice = null
                        } else {
                            // parseNotice only ever sees non-null text here; a NULL notice column
                            // leaves the field null.
                            _tmpNotice = converters.noticeConverter.parseNotice(_tmp_1)
                        }
                        val _tmpMaintenanceRequest: ChatMaintenanceRequest?
                        val _tmp_2: String?
                        if (_stmt.isNull(_columnIndexOfMaintenanceRequest)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getText(_columnIndexOfMaintenanceRequest)
                        }
                        if (_tmp_2 == null) {
                            _tmpMaintenanceRequest = null
                        } else {
                            _tmpMaintenanceRequest =
                                    converters.maintenanceRequestConverter.parseMaintenanceRequest(_tmp_2)
                        }
                        val _tmpSender: Sender?
                        val _tmp_3: String?
                        if (_stmt.isNull(_columnIndexOfSender)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getText(_columnIndexOfSender)
                        }
                        if (_tmp_3 == null) {
                            _tmpSender = null
                        } else {
                            _tmpSender = converters.senderConverter.parseSender(_tmp_3)
                        }
                        val _tmpCreatedAt: String?
                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                            _tmpCreatedAt = null
                        } else {
                            _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
                        }
                        val _tmpParent: Message?
                        val _tmp_4: String?
                        if (_stmt.isNull(_columnIndexOfParent)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getText(_columnIndexOfParent)
                        }
                        if (_tmp_4 == null) {
                            _tmpParent = null
                        } else {
                            // The parent message is parsed only when its column holds text.
                            _tmpParent = converters.messageConverter.parseMessage(_tmp_4)
                        }
                        val _tmpIsDeleted: Boolean
                        val _tmp_5: Int
                        // Stored integers map to booleans by != 0, so 0 is false and any other
                        // value is true.
                        _tmp_5 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
                        _tmpIsDeleted = _tmp_5 != 0
                        val _tmpIsUpdated: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfIsUpdated).toInt()
                        _tmpIsUpdated = _tmp_6 != 0
                        val _tmpHasAttachments: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _stmt.getLong(_columnIndexOfHasAttachments).toInt()
                        _tmpHasAttachments = _tmp_7 != 0
                        val _tmpStatus: String?
                        if (_stmt.isNull(_columnIndexOfStatus)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        }
                        val _tmpFile: LocalFile?
                        val _tmp_8: Boolean
                        // This is the same all-twelve-NULL test as in the kind 0 branch. Because
                        // the SQL already requires file_id IS NULL, only the other eleven file_
                        // columns can make the result false here.
                        if (_stmt.isNull(_columnIndexOfFileId) && _stmt.isNull(_columnIndexOfFileMessageId)
                                ) {
                            if (_stmt.isNull(_columnIndexOfFileFileUrl) &&
                                    _stmt.isNull(_columnIndexOfFileCreatedAt)) {
                                if (_stmt.isNull(_columnIndexOfFileShortName) &&
                                        _stmt.isNull(_columnIndexOfFileName)) {
                                    if (_stmt.isNull(_columnIndexOfFileExt) &&
                                            _stmt.isNull(_columnIndexOfFileSize)) {
                                        if (_stmt.isNull(_columnIndexOfFileSizes) &&
                                                _stmt.isNull(_columnIndexOfFileToken)) {
                                            if (_stmt.isNull(_columnIndexOfFileType) &&
                                                    _stmt.isNull(_columnIndexOfFileIsArchived)) {
                                                _tmp_8 = true
                                            } else {
                                                _tmp_8 = false
                                            }
                                        } else {
                                            _tmp_8 = false
                                        }
                                    } else {
                                        _tmp_8 = false
                                    }
                                } else {
                                    _tmp_8 = false
                                }
                            } else {
                                _tmp_8 = false
                            }
                        } else {
                            _tmp_8 = false
                        }
                        // When the whole file group is NULL, the message gets a null file.
                        if (_tmp_8) {
                            _tmpFile = null
                        } else {
                            val _tmpId_1: String
                            _tmpId_1 = _stmt.getText(_columnIndexOfFileId)
                            val _tmpMessageId: Int?
                            if (_stmt.isNull(_columnIndexOfFileMessageId)) {
                                _tmpMessageId = null
                            } else {
                                val _tmp_9: Int = _stmt.getLong(_columnIndexOfFileMessageId).toInt()
                                _tmpMessageId = _tmp_9
                            }
                            val _tmpFileUrl: String?
                            if (_stmt.isNull(_columnIndexOfFileFileUrl)) {
                                _tmpFileUrl = null
                            } else {
                                _tmpFileUrl = _stmt.getText(_columnIndexOfFileFileUrl)
                            }
                            val _tmpCreatedAt_1: String?
                            if (_stmt.isNull(_columnIndexOfFileCreatedAt)) {
                                _tmpCreatedAt_1 = null
                            } else {
                                _tmpCreatedAt_1 = _stmt.getText(_columnIndexOfFileCreatedAt)
                            }
                            val _tmpShortName: String?
                            if (_stmt.isNull(_columnIndexOfFileShortName)) {
                                _tmpShortName = null
                            } else {
                                _tmpShortName = _stmt.getText(_columnIndexOfFileShortName)
                            }
                            val _tmpName: String?
                            if (_stmt.isNull(_columnIndexOfFileName)) {
                                _tmpName = null
                            } else {
                                _tmpName = _stmt.getText(_columnIndexOfFileName)
                            }
                            val _tmpExt: String?
                            if (_stmt.isNull(_columnIndexOfFileExt)) {
                                _tmpExt = null
                            } else {
                                _tmpExt = _stmt.getText(_columnIndexOfFileExt)
                            }
                            val _tmpSize: BigInteger?
                            val _tmp_10: String?
                            if (_stmt.isNull(_columnIndexOfFileSize)) {
                                _tmp_10 = null
                            } else {
                                _tmp_10 = _stmt.getText(_columnIndexOfFileSize)
                            }
                            // parseBigInteger is called even for NULL file_size text, leaving the
                            // null case to the converter.
                            _tmpSize = converters.bigIntegerConverter.parseBigInteger(_tmp_10)
                            val _tmpSizes: Sizes?
                            val _tmp_11: String?
                            if (_stmt.isNull(_columnIndexOfFileSizes)) {
                                _tmp_11 = null
                            } else {
                                _tmp_11 = _stmt.getText(_columnIndexOfFileSizes)
                            }
                            // parseSizes receives null text for a NULL column and decides the
                            // result itself.
                            _tmpSizes = converters.sizesConverter.parseSizes(_tmp_11)
                            val _tmpToken: String?
                            if (_stmt.isNull(_columnIndexOfFileToken)) {
                                _tmpToken = null
                            } else {
                                _tmpToken = _stmt.getText(_columnIndexOfFileToken)
                            }
                            val _tmpType: Int?
                            if (_stmt.isNull(_columnIndexOfFileType)) {
                                _tmpType = null
                            } else {
                                val _tmp_12: Int = _stmt.getLong(_columnIndexOfFileType).toInt()
                                _tmpType = _tmp_12
                            }
                            val _tmpIsArchived: Boolean?
                            val _tmp_13: Int?
                            if (_stmt.isNull(_columnIndexOfFileIsArchived)) {
                                _tmp_13 = null
                            } else {
                                // The archived flag is read as an integer only when present; NULL
                                // keeps the Boolean null below.
                                _tmp_13 = _stmt.getLong(_columnIndexOfFileIsArchived).toInt()
                            }
                            if (_tmp_13 == null) {
                                _tmpIsArchived = null
                            } else {
                                _tmpIsArchived = _tmp_13 != 0
                            }
                            _tmpFile = LocalFile(_tmpId_1, _tmpMessageId, _tmpFileUrl, _tmpCreatedAt_1,
                                    _tmpShortName, _tmpName, _tmpExt, _tmpSize, _tmpSizes, _tmpToken, _tmpType,
                                    _tmpIsArchived)
                        }
                        // The constructor order here also puts the file before hasAttachments and
                        // status.
                        _result = LocalMessage(_tmpId, _tmpRootId, _tmpRemoteId, _tmpThreadId, _tmpUpdatedAt,
                                _tmpSenderName, _tmpSystemType, _tmpBody, _tmpNotice, _tmpMaintenanceRequest,
                                _tmpSender, _tmpCreatedAt, _tmpParent, _tmpIsDeleted, _tmpIsUpdated, _tmpFile,
                                _tmpHasAttachments, _tmpStatus)
                    } else {
                        // When no row matches, the result is null rather than an exception.
                        _result = null
                    }
                    // The finally block closes the statement before this value is handed back.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
