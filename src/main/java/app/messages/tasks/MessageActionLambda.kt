/*
 * Runs one action on a chat message, chosen by type: 0 starts editing it, 1 opens the reply bar, 2
 * copies its text, and 3 opens the fragment's dialog. That dialog is given actions 4 and 5, which
 * both delete the message and differ only in the flag passed to deleteMessage.
 */
package app.messages.tasks

import android.view.View
import app.events.CommonUtils
import com.mobile.whitelabel.base.extension.copyToClipboard
import com.mobile.whitelabel.base.extension.showKeyboard
import com.mobile.whitelabel.models.messages.ui.GeneralMessageUI
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment

class MessageActionLambda(private val fragment: ChatFragment, private val message: GeneralMessageUI, private val type: Int) : Function0<Unit> {

    override fun invoke() {
        when (type) {
            0 -> {
                // Clears any reply or edit in progress and the pending attachments before entering
                // edit mode; attaching stays disabled while editing.
                fragment.resetReplyAndEditState()
                fragment.requireViewModel().clearAttachments(true)
                fragment.editMessageId = message.remoteId
                val messageBodyText = CommonUtils.getMessageText(message.messageBody)
                val binding = fragment.requireBinding()
                binding.attachFileButton.isEnabled = false
                binding.editActionHolder.root.visibility = View.VISIBLE
                binding.editActionHolder.editMessage.setText(messageBodyText)
                binding.messageInput.setText(messageBodyText)
                // Puts the cursor after the last character of the loaded text.
                binding.messageInput.setSelection(binding.messageInput.text.length)
                fragment.showKeyboard(binding.messageInput)
            }
            1 -> {
                val isImage = message.hasAttachments
                fragment.showReplyBar(message.remoteId, isImage, message.messageBody, message.ownerName)
            }
            2 -> fragment.requireContext().copyToClipboard(CommonUtils.getMessageText(message.messageBody))
            // Types 4 and 5 are reached only through this dialog; any type above 4 behaves like 5.
            3 -> fragment.dialog.show(
                MessageActionLambda(fragment, message, 4),
                MessageActionLambda(fragment, message, 5)
            )
            4 -> fragment.requireViewModel().deleteMessage(message.remoteId, true)
            else -> fragment.requireViewModel().deleteMessage(message.remoteId, false)
        }
    }
}
