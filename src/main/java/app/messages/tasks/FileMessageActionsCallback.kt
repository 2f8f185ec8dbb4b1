/*
 * Handles an action on one file of a file message. It receives the parent message and the file's
 * name, id, optional URL and image flag. A failed message gets only retry and cancel in the
 * message-action dialog. Otherwise the fragment's additionalActions receives the file details plus
 * reply and delete-dialog handlers built from FileMessageAction.
 */
package app.messages.tasks

import com.mobile.whitelabel.enums.MessageStatusTypes
import com.mobile.whitelabel.enums.MessageSystemTypes
import com.mobile.whitelabel.models.messages.ui.FileMessageUI
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment

class FileMessageActionsCallback(
    val fragment: ChatFragment
) : Function5<FileMessageUI, String, String, String?, Boolean, Unit> {

    override fun invoke(
        parentMessage: FileMessageUI,
        fileName: String,
        fileId: String,
        fileUrl: String?,
        isImage: Boolean
    ) {
        if (parentMessage.status == MessageStatusTypes.SEND_ERROR.status) {
            val dialog = fragment.dialog
            // Inside this branch the status is already SEND_ERROR, so both handlers are always
            // non-null.
            val onTryAgain = if (parentMessage.status == MessageStatusTypes.SEND_ERROR.status) {
                MessageStatusCallback(fragment, parentMessage.localId, 0)
            } else {
                null
            }
            val onCancel = if (parentMessage.status == MessageStatusTypes.SEND_ERROR.status) {
                MessageStatusCallback(fragment, parentMessage.localId, 1)
            } else {
                null
            }
            dialog.showMessageActions(null, null, null, null, onCancel, onTryAgain)
        } else {
            // Reply needs an open chat, a system type other than NOTICE and a sent status. Delete
            // needs a modifiable, sent message. Either handler is passed as null when its checks
            // fail.
            fragment.additionalActions(
                fileId,
                fileName,
                isImage,
                fileUrl,
                if (!fragment.requireViewModel().chatData.isChatClose
                    && parentMessage.systemType != MessageSystemTypes.NOTICE.value
                    && fragment.isStatusSent(parentMessage.status)
                ) {
                    FileMessageAction(fragment, parentMessage, 1)
                } else {
                    null
                },
                if (fragment.canModifyMessage(parentMessage.ownerId, parentMessage.time)
                    && fragment.isStatusSent(parentMessage.status)
                ) {
                    FileMessageAction(fragment, parentMessage, 0)
                } else {
                    null
                }
            )
        }
    }
}
