package app.messages.tasks

import app.api3.MessengerApi
import com.mobile.whitelabel.base.pager.BasePagingSource
import com.mobile.whitelabel.enums.MessageStatusTypes
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.messages.message.Message
import com.mobile.whitelabel.models.messages.ui.FileMessageUI
import com.mobile.whitelabel.models.messages.ui.GeneralMessageUI
import com.mobile.whitelabel.models.messages.ui.MessageUIModel

/** The messages of one thread, page by page, as the server lists them (newest first). */
class ThreadMessagesPagingSource(messengerApi: MessengerApi, threadId: Int) : BasePagingSource<Message>(
    request = { pageNumber, pageSize -> messengerApi.getMessages(threadId, pageNumber, pageSize).mapToDomain() }
)

/**
 * The rows a server message shows as: one row per file (to download) when it has files, else the
 * message itself with its formatted body. A message the server has read counts as seen.
 */
fun Message.toUiModels(): List<MessageUIModel> {
    val ownerName = sender?.owner?.name ?: senderName ?: ""
    val ownerId = sender?.owner?.id ?: 0
    val ownerRole = sender?.owner?.role ?: ""
    val time = createdAt ?: ""
    val status = if (isRead == true) MessageStatusTypes.SEEN.status else null
    val body = getFormattedBody()
    val messageFiles = files.orEmpty()
    if (messageFiles.isNotEmpty()) {
        return messageFiles.map { file ->
            MessageUIModel.MessageFile.ToDownload(
                FileMessageUI(ownerName, ownerId, ownerRole, id, 0L, null, null, time, status, file.id, body, systemType),
                AttachmentData.MessageFileToDownload(file)
            )
        }
    }
    return listOf(
        MessageUIModel.BaseMessage(
            GeneralMessageUI(ownerName, ownerId, ownerRole, id, 0L, null, null, time, status, body, updatedAt, null, false, isUpdated)
        )
    )
}
