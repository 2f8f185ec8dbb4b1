/*
 * Reads rows of the messages table through the connection passed in and maps each into a
 * LocalMessage with an optional embedded LocalFile. Mode 0 returns a list of all rows whose rootId
 * equals messageId and whose file_id is set. Any other mode looks up the row whose id equals
 * messageId and returns it, or null. Both branches resolve column indexes by name, read each
 * column behind a null check, and pass serialized text columns through converters held on dao.
 * Each branch closes its statement in a finally block, and neither branch writes.
 */
package app.messages2

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.mobile.whitelabel.database.entity.messages.LocalFile
import com.mobile.whitelabel.database.entity.messages.LocalMessage
import com.mobile.whitelabel.models.messages.chat.ChatMaintenanceRequest
import com.mobile.whitelabel.models.messages.message.Message
import com.mobile.whitelabel.models.messages.message.Notice
import com.mobile.whitelabel.models.messages.message.sender.Sender
import com.mobile.whitelabel.models.user.image.Sizes
import java.math.BigInteger

class LocalMessageLoader(
  private val messageId:Long,
  private val dao: MessageDao,
  private val mode: Int
) :Function1<Any?, Any?>{
  /**
   * The argument is cast to SQLiteConnection, so any other type throws ClassCastException before a
   * statement is prepared. Because this is a Function1<Any?, Any?>, callers get back a
   * MutableList<LocalMessage> in mode 0 and a LocalMessage? otherwise, and must cast accordingly.
   */
  override fun invoke(it: Any?): Any? {
    val _connection = it as SQLiteConnection
    // Only the value 0 selects the list query; every other mode, including negative values, takes
    // the single-row lookup.
    when (mode) {
      0 -> {
        // Requiring a non-NULL file_id means the all-NULL attachment check further down can never
        // succeed in this branch, so every returned message has a LocalFile.
        val _sql: String =
          "SELECT * FROM messages WHERE rootId = ? AND file_id IS NOT NULL"
        // Preparing sits outside the try, so if it fails there is no statement to close; once it
        // succeeds, the finally block closes the statement even when reading or a converter
        // throws.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // Bind indexes are 1-based; messageId fills the single placeholder and is compared
          // against rootId.
          var _argIndex = 1
          _stmt.bindLong(_argIndex, messageId)
          // Indexes are resolved once by column name instead of relying on the column order of
          // SELECT *, and a missing column throws here before any row is read.
          val _columnIndexOfId: Int =
            getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfRootId: Int = getColumnIndexOrThrow(_stmt, "rootId")
          val _columnIndexOfRemoteId: Int =
            getColumnIndexOrThrow(_stmt, "remoteId")
          val _columnIndexOfThreadId: Int =
            getColumnIndexOrThrow(_stmt, "threadId")
          val _columnIndexOfUpdatedAt: Int =
            getColumnIndexOrThrow(_stmt, "updatedAt")
          val _columnIndexOfSenderName: Int =
            getColumnIndexOrThrow(_stmt, "senderName")
          val _columnIndexOfSystemType: Int =
            getColumnIndexOrThrow(_stmt, "systemType")
          val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
          // notice, maintenanceRequest, sender and parent are stored as text and decoded into
          // objects by converters on dao.
          val _columnIndexOfNotice: Int = getColumnIndexOrThrow(_stmt, "notice")
          val _columnIndexOfMaintenanceRequest: Int =
            getColumnIndexOrThrow(_stmt, "maintenanceRequest")
          val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
          val _columnIndexOfCreatedAt: Int =
            getColumnIndexOrThrow(_stmt, "createdAt")
          val _columnIndexOfParent: Int = getColumnIndexOrThrow(_stmt, "parent")
          val _columnIndexOfIsDeleted: Int =
            getColumnIndexOrThrow(_stmt, "isDeleted")
          val _columnIndexOfIsUpdated: Int =
            getColumnIndexOrThrow(_stmt, "isUpdated")
          // The table column is spelled hasAttachments, plural, while the local names are
          // singular; the lookup must use the column's spelling.
          val _columnIndexOfHasAttachment: Int =
            getColumnIndexOrThrow(_stmt, "hasAttachments")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          // Columns prefixed with file_ hold the attachment's fields, flattened into the same row
          // as the message.
          val _columnIndexOfFileId: Int = getColumnIndexOrThrow(_stmt, "file_id")
          val _columnIndexOfFileMessageId: Int =
            getColumnIndexOrThrow(_stmt, "file_message_id")
          val _columnIndexOfFileFileUrl: Int =
            getColumnIndexOrThrow(_stmt, "file_fileUrl")
          val _columnIndexOfFileCreatedAt: Int =
            getColumnIndexOrThrow(_stmt, "file_createdAt")
          val _columnIndexOfFileShortName: Int =
            getColumnIndexOrThrow(_stmt, "file_shortName")
          val _columnIndexOfFileName: Int =
            getColumnIndexOrThrow(_stmt, "file_name")
          val _columnIndexOfFileExt: Int = getColumnIndexOrThrow(_stmt, "file_ext")
          val _columnIndexOfFileSize: Int =
            getColumnIndexOrThrow(_stmt, "file_size")
          val _columnIndexOfFileSizes: Int =
            getColumnIndexOrThrow(_stmt, "file_sizes")
          val _columnIndexOfFileToken: Int =
            getColumnIndexOrThrow(_stmt, "file_token")
          val _columnIndexOfFileType: Int =
            getColumnIndexOrThrow(_stmt, "file_type")
          val _columnIndexOfFileIsArchived: Int =
            getColumnIndexOrThrow(_stmt, "file_isArchived")

          // Starts empty, so a rootId with no matching rows yields an empty list rather than null.
          val _result: MutableList<LocalMessage> = ArrayList()
          // step() advances to the next row and returns false once the results are exhausted,
          // which ends the loop.
          while (_stmt.step()) {
            val _item: LocalMessage
            val _tmpId: Long
            // id is read without a null check, so it is treated as always present.
            _tmpId = _stmt.getLong(_columnIndexOfId)
            // In this branch rootId always equals the bound messageId because the WHERE clause
            // matched it, yet it still goes through the usual null check.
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
              // remoteId is read as a Long and narrowed with toInt(), so a value outside the Int
              // range wraps: 4294967297 becomes 1.
              _tmpRemoteId = _stmt.getLong(_columnIndexOfRemoteId).toInt()
            }
            val _tmpThreadId: Int
            _tmpThreadId = _stmt.getLong(_columnIndexOfThreadId).toInt()
            // Each nullable text column follows the same pattern: isNull is tested first, so a
            // NULL column becomes Kotlin null without getText being called on it.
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
            // The text is handed to noticeConverter only when it is non-null, so the converter
            // never has to handle null here; a NULL column gives a null notice.
            val _tmpNotice: Notice?
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfNotice)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfNotice)
            }
            _tmpNotice = if (_tmp == null) null else dao.noticeConverter.toNotice(_tmp)
            val _tmpMaintenanceRequest: ChatMaintenanceRequest?
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfMaintenanceRequest)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfMaintenanceRequest)
            }
            // Same guard as notice: a NULL maintenanceRequest column yields null without calling
            // the converter.
            _tmpMaintenanceRequest =
              if (_tmp_1 == null) null else dao.maintenanceRequestConverter.toMaintenanceRequest(_tmp_1)
            val _tmpSender: Sender?
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfSender)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfSender)
            }
            // sender follows the same guard, and senderConverter only ever sees non-null text.
            _tmpSender = if (_tmp_2 == null) null else dao.senderConverter.toSender(_tmp_2)
            val _tmpCreatedAt: String?
            if (_stmt.isNull(_columnIndexOfCreatedAt)) {
              _tmpCreatedAt = null
            } else {
              _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
            }
            val _tmpParent: Message?
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfParent)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfParent)
            }
            // parent holds a serialized Message that messageConverter rebuilds; a NULL column
            // means the row carries no parent.
            _tmpParent = if (_tmp_3 == null) null else dao.messageConverter.toMessage(_tmp_3)
            val _tmpIsDeleted: Boolean
            val _tmp_4: Int
            // Flags are stored as integers: 0 maps to false and any other value, such as 1 or 2,
            // maps to true. isDeleted, isUpdated and hasAttachments are all read without null
            // checks.
            _tmp_4 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
            _tmpIsDeleted = _tmp_4 != 0
            val _tmpIsUpdated: Boolean
            val _tmp_5: Int
            _tmp_5 = _stmt.getLong(_columnIndexOfIsUpdated).toInt()
            _tmpIsUpdated = _tmp_5 != 0
            val _tmpHasAttachment: Boolean
            val _tmp_6: Int
            _tmp_6 = _stmt.getLong(_columnIndexOfHasAttachment).toInt()
            _tmpHasAttachment = _tmp_6 != 0
            val _tmpStatus: String?
            if (_stmt.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              _tmpStatus = _stmt.getText(_columnIndexOfStatus)
            }
            // The attachment is null only when all twelve file_ columns are NULL; if even one is
            // set, a LocalFile is built from whatever values are present.
            val _tmpFile: LocalFile?
            if (
              _stmt.isNull(_columnIndexOfFileId)
              && _stmt.isNull(_columnIndexOfFileMessageId)
              && _stmt.isNull(_columnIndexOfFileFileUrl)
              && _stmt.isNull(_columnIndexOfFileCreatedAt)
              && _stmt.isNull(_columnIndexOfFileShortName)
              && _stmt.isNull(_columnIndexOfFileName)
              && _stmt.isNull(_columnIndexOfFileExt)
              && _stmt.isNull(_columnIndexOfFileSize)
              && _stmt.isNull(_columnIndexOfFileSizes)
              && _stmt.isNull(_columnIndexOfFileToken)
              && _stmt.isNull(_columnIndexOfFileType)
              && _stmt.isNull(_columnIndexOfFileIsArchived)
            ) {
              // Returning null here instead of a LocalFile full of nulls makes a null file the
              // single marker for a row with no attachment data.
              _tmpFile = null
            } else {
              val _tmpId_1: String
              // file_id is read as text with no null check; the WHERE clause of this query
              // guarantees it is set.
              _tmpId_1 = _stmt.getText(_columnIndexOfFileId)
              val _tmpMessageId: Int?
              if (_stmt.isNull(_columnIndexOfFileMessageId)) {
                _tmpMessageId = null
              } else {
                // file_message_id is narrowed from Long to Int with toInt(), the same way remoteId
                // is.
                _tmpMessageId = _stmt.getLong(_columnIndexOfFileMessageId).toInt()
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
              val _tmp_7: String?
              if (_stmt.isNull(_columnIndexOfFileSize)) {
                _tmp_7 = null
              } else {
                _tmp_7 = _stmt.getText(_columnIndexOfFileSize)
              }
              // Unlike notice and the other converted columns, parseBigInteger is called even when
              // file_size is NULL, so its own handling decides what a missing size becomes; the
              // size is read as text, not with getLong.
              val _tmpSize: BigInteger?
              _tmpSize = dao.bigIntegerConverter.parseBigInteger(_tmp_7)
              val _tmpSizes: Sizes?
              val _tmp_8: String?
              if (_stmt.isNull(_columnIndexOfFileSizes)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _stmt.getText(_columnIndexOfFileSizes)
              }
              // toSizes is likewise called with a possibly null string rather than being guarded
              // here.
              _tmpSizes = dao.sizesConverter.toSizes(_tmp_8)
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
                // file_type is narrowed from Long to Int and stays null when the column is NULL.
                _tmpType = _stmt.getLong(_columnIndexOfFileType).toInt()
              }
              val _tmp_9: Int?
              if (_stmt.isNull(_columnIndexOfFileIsArchived)) {
                _tmp_9 = null
              } else {
                _tmp_9 = _stmt.getLong(_columnIndexOfFileIsArchived).toInt()
              }
              // isArchived keeps three states: NULL stays null, 0 becomes false, and any other
              // integer becomes true.
              val _tmpIsArchived: Boolean?
              _tmpIsArchived = if (_tmp_9 == null) null else _tmp_9 != 0
              // Arguments are positional, so their order must follow the LocalFile constructor's
              // parameter order; adding or moving a file_ column needs the matching change here.
              _tmpFile = LocalFile(
                _tmpId_1, _tmpMessageId, _tmpFileUrl, _tmpCreatedAt_1,
                _tmpShortName,
                _tmpName,
                _tmpExt, _tmpSize, _tmpSizes, _tmpToken, _tmpType, _tmpIsArchived
              )
            }
            // LocalMessage is also built positionally, with the file placed before hasAttachment,
            // so the argument order must match its constructor.
            _item = LocalMessage(
              _tmpId, _tmpRootId, _tmpRemoteId, _tmpThreadId, _tmpUpdatedAt,
              _tmpSenderName, _tmpSystemType, _tmpBody, _tmpNotice, _tmpMaintenanceRequest, _tmpSender,
              _tmpCreatedAt, _tmpParent, _tmpIsDeleted, _tmpIsUpdated, _tmpFile, _tmpHasAttachment,
              _tmpStatus
            )
            // Rows are appended as they are stepped, so the list keeps the order in which the
            // statement returns them.
            _result.add(_item)
          }
          // Returning from inside try still runs the finally block, so the statement is closed
          // only after the whole list has been built.
          return _result
        }finally {
          _stmt.close()
        }
      }
      else -> {
        // Unlike mode 0, this query matches id and does not filter on file_id, so messages without
        // an attachment are returned too.
        val _sql: String = "SELECT * FROM messages WHERE id = ?"
        // This statement is separate from the one in mode 0 and is closed by its own finally
        // block.
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          var _argIndex = 1
          // Here messageId is compared against id, not rootId.
          _stmt.bindLong(_argIndex, messageId)
          val _columnIndexOfId: Int =
            getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfRootId: Int = getColumnIndexOrThrow(_stmt, "rootId")
          val _columnIndexOfRemoteId: Int =
            getColumnIndexOrThrow(_stmt, "remoteId")
          val _columnIndexOfThreadId: Int =
            getColumnIndexOrThrow(_stmt, "threadId")
          val _columnIndexOfUpdatedAt: Int =
            getColumnIndexOrThrow(_stmt, "updatedAt")
          val _columnIndexOfSenderName: Int =
            getColumnIndexOrThrow(_stmt, "senderName")
          val _columnIndexOfSystemType: Int =
            getColumnIndexOrThrow(_stmt, "systemType")
          val _columnIndexOfBody: Int = getColumnIndexOrThrow(_stmt, "body")
          val _columnIndexOfNotice: Int = getColumnIndexOrThrow(_stmt, "notice")
          val _columnIndexOfMaintenanceRequest: Int =
            getColumnIndexOrThrow(_stmt, "maintenanceRequest")
          val _columnIndexOfSender: Int = getColumnIndexOrThrow(_stmt, "sender")
          val _columnIndexOfCreatedAt: Int =
            getColumnIndexOrThrow(_stmt, "createdAt")
          val _columnIndexOfParent: Int = getColumnIndexOrThrow(_stmt, "parent")
          val _columnIndexOfIsDeleted: Int =
            getColumnIndexOrThrow(_stmt, "isDeleted")
          val _columnIndexOfIsUpdated: Int =
            getColumnIndexOrThrow(_stmt, "isUpdated")
          val _columnIndexOfHasAttachment: Int =
            getColumnIndexOrThrow(_stmt, "hasAttachments")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfFileId: Int = getColumnIndexOrThrow(_stmt, "file_id")
          val _columnIndexOfFileMessageId: Int =
            getColumnIndexOrThrow(_stmt, "file_message_id")
          val _columnIndexOfFileFileUrl: Int =
            getColumnIndexOrThrow(_stmt, "file_fileUrl")
          val _columnIndexOfFileCreatedAt: Int =
            getColumnIndexOrThrow(_stmt, "file_createdAt")
          val _columnIndexOfFileShortName: Int =
            getColumnIndexOrThrow(_stmt, "file_shortName")
          val _columnIndexOfFileName: Int =
            getColumnIndexOrThrow(_stmt, "file_name")
          val _columnIndexOfFileExt: Int = getColumnIndexOrThrow(_stmt, "file_ext")
          val _columnIndexOfFileSize: Int =
            getColumnIndexOrThrow(_stmt, "file_size")
          val _columnIndexOfFileSizes: Int =
            getColumnIndexOrThrow(_stmt, "file_sizes")
          val _columnIndexOfFileToken: Int =
            getColumnIndexOrThrow(_stmt, "file_token")
          val _columnIndexOfFileType: Int =
            getColumnIndexOrThrow(_stmt, "file_type")
          val _columnIndexOfFileIsArchived: Int =
            getColumnIndexOrThrow(_stmt, "file_isArchived")

          // Declared without a value; Kotlin's definite-assignment check requires both the if and
          // the else branch to set it before it is returned.
          val _result: LocalMessage?
          if (_stmt.step()) {
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            // rootId can be NULL for rows found by id, so here the null check decides between a
            // stored root and null.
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
              _tmpRemoteId = _stmt.getLong(_columnIndexOfRemoteId).toInt()
            }
            val _tmpThreadId: Int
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
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfNotice)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfNotice)
            }
            // Converters run while the statement is positioned on the row; if one throws, the
            // exception propagates after finally closes the statement.
            _tmpNotice = if (_tmp == null) null else dao.noticeConverter.toNotice(_tmp)
            val _tmpMaintenanceRequest: ChatMaintenanceRequest?
            val _tmp_1: String?
            if (_stmt.isNull(_columnIndexOfMaintenanceRequest)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getText(_columnIndexOfMaintenanceRequest)
            }
            _tmpMaintenanceRequest =
              if (_tmp_1 == null) null else dao.maintenanceRequestConverter.toMaintenanceRequest(_tmp_1)
            val _tmpSender: Sender?
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfSender)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _stmt.getText(_columnIndexOfSender)
            }
            _tmpSender = if (_tmp_2 == null) null else dao.senderConverter.toSender(_tmp_2)
            val _tmpCreatedAt: String?
            if (_stmt.isNull(_columnIndexOfCreatedAt)) {
              _tmpCreatedAt = null
            } else {
              _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
            }
            val _tmpParent: Message?
            val _tmp_3: String?
            if (_stmt.isNull(_columnIndexOfParent)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _stmt.getText(_columnIndexOfParent)
            }
            _tmpParent = if (_tmp_3 == null) null else dao.messageConverter.toMessage(_tmp_3)
            val _tmpIsDeleted: Boolean
            val _tmp_4: Int
            // The query does not filter on isDeleted, so a row marked deleted is still returned,
            // with isDeleted set to true.
            _tmp_4 = _stmt.getLong(_columnIndexOfIsDeleted).toInt()
            _tmpIsDeleted = _tmp_4 != 0
            val _tmpIsUpdated: Boolean
            val _tmp_5: Int
            _tmp_5 = _stmt.getLong(_columnIndexOfIsUpdated).toInt()
            _tmpIsUpdated = _tmp_5 != 0
            val _tmpHasAttachment: Boolean
            val _tmp_6: Int
            _tmp_6 = _stmt.getLong(_columnIndexOfHasAttachment).toInt()
            _tmpHasAttachment = _tmp_6 != 0
            val _tmpStatus: String?
            if (_stmt.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              _tmpStatus = _stmt.getText(_columnIndexOfStatus)
            }
            // Here all file_ columns may be NULL because the query does not require file_id, so
            // this is the branch where a message comes back with a null file.
            val _tmpFile: LocalFile?
            if (
              _stmt.isNull(_columnIndexOfFileId)
              && _stmt.isNull(_columnIndexOfFileMessageId)
              && _stmt.isNull(_columnIndexOfFileFileUrl)
              && _stmt.isNull(_columnIndexOfFileCreatedAt)
              && _stmt.isNull(_columnIndexOfFileShortName)
              && _stmt.isNull(_columnIndexOfFileName)
              && _stmt.isNull(_columnIndexOfFileExt)
              && _stmt.isNull(_columnIndexOfFileSize)
              && _stmt.isNull(_columnIndexOfFileSizes)
              && _stmt.isNull(_columnIndexOfFileToken)
              && _stmt.isNull(_columnIndexOfFileType)
              && _stmt.isNull(_columnIndexOfFileIsArchived)
            ) {
              _tmpFile = null
            } else {
              val _tmpId_1: String
              _tmpId_1 = _stmt.getText(_columnIndexOfFileId)
              val _tmpMessageId: Int?
              if (_stmt.isNull(_columnIndexOfFileMessageId)) {
                _tmpMessageId = null
              } else {
                _tmpMessageId = _stmt.getLong(_columnIndexOfFileMessageId).toInt()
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
              val _tmp_7: String?
              if (_stmt.isNull(_columnIndexOfFileSize)) {
                _tmp_7 = null
              } else {
                _tmp_7 = _stmt.getText(_columnIndexOfFileSize)
              }
              val _tmpSize: BigInteger?
              _tmpSize = dao.bigIntegerConverter.parseBigInteger(_tmp_7)
              val _tmpSizes: Sizes?
              val _tmp_8: String?
              if (_stmt.isNull(_columnIndexOfFileSizes)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _stmt.getText(_columnIndexOfFileSizes)
              }
              _tmpSizes = dao.sizesConverter.toSizes(_tmp_8)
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
                _tmpType = _stmt.getLong(_columnIndexOfFileType).toInt()
              }
              val _tmp_9: Int?
              if (_stmt.isNull(_columnIndexOfFileIsArchived)) {
                _tmp_9 = null
              } else {
                _tmp_9 = _stmt.getLong(_columnIndexOfFileIsArchived).toInt()
              }
              val _tmpIsArchived: Boolean?
              _tmpIsArchived = if (_tmp_9 == null) null else _tmp_9 != 0
              _tmpFile = LocalFile(
                _tmpId_1, _tmpMessageId, _tmpFileUrl, _tmpCreatedAt_1,
                _tmpShortName,
                _tmpName,
                _tmpExt, _tmpSize, _tmpSizes, _tmpToken, _tmpType, _tmpIsArchived
              )
            }
            // The mapping matches the list branch field for field, so both copies must change
            // together when LocalMessage gains or loses a parameter.
            _result = LocalMessage(
              _tmpId, _tmpRootId, _tmpRemoteId, _tmpThreadId, _tmpUpdatedAt,
              _tmpSenderName, _tmpSystemType, _tmpBody, _tmpNotice, _tmpMaintenanceRequest, _tmpSender,
              _tmpCreatedAt, _tmpParent, _tmpIsDeleted, _tmpIsUpdated, _tmpFile, _tmpHasAttachment,
              _tmpStatus
            )
          } else {
            _result = null
          }
          // Callers must handle a null result when no row with this id exists.
          return _result
        } finally {
          // Closes the statement whether a row was found, none was, or mapping threw.
          _stmt.close()
        }
      }
    }
  }
}
