package app.messages.tasks

import app.api3.MessengerApi
import com.mobile.whitelabel.base.pager.BasePagingSource
import com.mobile.whitelabel.enums.MessageStatusTypes
import com.mobile.whitelabel.enums.SpecialMessageTypes
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.messages.message.Message
import com.mobile.whitelabel.models.messages.ui.FileMessageUI
import com.mobile.whitelabel.models.messages.ui.GeneralMessageUI
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import com.mobile.whitelabel.models.messages.ui.ModifiedMessageUI
import com.mobile.whitelabel.models.messages.ui.Reply

/** The messages of one thread, page by page, as the server lists them (newest first). */
class ThreadMessagesPagingSource(messengerApi: MessengerApi, threadId: Int) : BasePagingSource<Message>(
    request = { pageNumber, pageSize -> messengerApi.getMessages(threadId, pageNumber, pageSize).mapToDomain() }
)

/**
 * The rows a server message shows as: one row per file (to download), then the message itself
 * with its formatted body (a file's caption) and the quote of the message it answers; the list is
 * newest first, so the message shows above its files. A message the server has read counts as
 * seen.
 */
fun Message.toUiModels(): List<MessageUIModel> {
    val ownerName = sender?.owner?.name ?: senderName ?: ""
    val ownerId = sender?.owner?.id ?: 0
    val ownerRole = sender?.owner?.role ?: ""
    val time = createdAt ?: ""
    val status = if (isRead == true) MessageStatusTypes.SEEN.status else null
    // A message deleted for everyone shows as removed.
    if (isDeleted) return listOf(MessageUIModel.ModifiedMessage(ModifiedMessageUI(ownerName, ownerId, ownerRole, id, 0L, null,
        null, time, status, SpecialMessageTypes.MESSAGE_HAS_BEEN_REMOVED.value)))
    val body = getFormattedBody()
    val reply = parent?.let { Reply(it.sender?.owner?.name ?: it.senderName ?: "", it.getFormattedBody(), !it.files.isNullOrEmpty()) }
    val messageFiles = files.orEmpty()
    return messageFiles.map { file ->
        MessageUIModel.MessageFile.ToDownload(
            FileMessageUI(ownerName, ownerId, ownerRole, id, 0L, null, null, time, status, file.id, body, systemType),
            AttachmentData.MessageFileToDownload(file)
        )
    } + MessageUIModel.BaseMessage(
        GeneralMessageUI(ownerName, ownerId, ownerRole, id, 0L, null, null, time, status, body, updatedAt, reply, messageFiles.isNotEmpty(), isUpdated)
    )
}
