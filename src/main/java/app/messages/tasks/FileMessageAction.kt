/*
 * Runs one action on a file message, chosen by [action]. 0 opens a dialog that asks whether to
 * delete the file on the server or only locally, and 1 opens the reply bar for the message. 2
 * deletes on the server directly, and any other value deletes locally.
 */
package app.messages.tasks

import com.mobile.whitelabel.models.messages.ui.FileMessageUI
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment

class FileMessageAction(
    val fragment: ChatFragment,
    val message: FileMessageUI,
    val action: Int
) : Function0<Unit> {

    override fun invoke() {
        when (action) {
            0 -> {
                // The two lambdas differ only in the deleteFile flag. They run when the dialog
                // calls them, not here.
                val onDeleteFileOnServerClicked: () -> Unit = {
                    fragment.requireViewModel().deleteFile(message.id, true)
                }
                val onDeleteFileLocallyClicked: () -> Unit = {
                    fragment.requireViewModel().deleteFile(message.id, false)
                }
                val dialog = fragment.dialog
                dialog.showDeleteMessageDialog(onDeleteFileOnServerClicked, onDeleteFileLocallyClicked)
            }
            1 -> fragment.showReplyBar(
                message.remoteId,
                true,
                message.messageBody,
                message.ownerName
            )
            2 -> fragment.requireViewModel().deleteFile(message.id, true)
            else -> fragment.requireViewModel().deleteFile(message.id, false)
        }
    }
}
