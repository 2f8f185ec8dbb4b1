package app.messages.tasks

import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment

/**
 * The actions offered for a message whose send failed: type 0 tries to send it again, any other
 * type cancels sending it (the stored message with this local id is dropped).
 */
class MessageStatusCallback(
    private val fragment: ChatFragment,
    private val localId: Long,
    private val type: Int
) : Function0<Unit> {

    override fun invoke() {
        when (type) {
            0 -> fragment.requireViewModel().onRetry(localId)
            else -> fragment.requireViewModel().cancelSending(localId)
        }
    }
}
