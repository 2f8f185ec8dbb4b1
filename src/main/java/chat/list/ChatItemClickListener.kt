package chat.list

import android.view.View
import com.mobile.whitelabel.enums.ChatChannels
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.mobile.whitelabel.models.messages.chat.Chat

/**
 * A tap on a maintenance-request chat row: hands the chat's setup (thread, channel, title) and
 * whether it was unread to the adapter's click callback.
 */
class ChatItemClickListener(
    private val holder: ChatViewHolder,
    private val chat: Chat,
    private val title: String,
    private val isUnread: Boolean,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        val onChatClick = holder.onChatClick as (ChatDataSetup, Boolean) -> Unit
        onChatClick(ChatDataSetup(chat.id, ChatChannels.MAINTENANCE_REQUESTS, title, null), isUnread)
    }
}
