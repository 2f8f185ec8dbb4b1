/*
 * Binds paged Chat items to ItemChatBinding rows. On every bind, the holder reads the current
 * user's id from DataStore and passes it to getTitle and getAvatar. The click target is built at
 * bind time from the chat's id, channel and title, so each rebind replaces the row's listener.
 */
package tenantchatsadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DatePattern
import app.datetime.DateUtil
import app.messages.channels.ActionToChat
import app.tasks.AvatarLoader
import com.mobile.whitelabel.base.messages.BaseListOfChatsAdapter
import com.mobile.whitelabel.databinding.ItemChatBinding
import com.mobile.whitelabel.enums.ChatChannels
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.mobile.whitelabel.models.messages.chat.Chat
import com.tenantcloud.tenant.R
import datastore.DataStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The tenant's chats, page by page: the other side's name and avatar, the last message, its time
 * and an unread mark. A tap goes to onChatClick (the chat's setup and whether it was unread), or,
 * without one, opens the chat.
 */
class ListOfChatsAdapter(
    private val onChatClick: ((ChatDataSetup, Boolean) -> Unit)? = null
) : BaseListOfChatsAdapter<ListOfChatsAdapter.ChatHolder>(), KoinComponent {

    /**
     * Koin resolves this lazily on first use, so Koin must be started before the first bind.
     */
    private val dateUtil: DateUtil by inject()
    private val dataStore: DataStore by inject()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatHolder =
        ChatHolder(ItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChatHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ChatHolder(private val binding: ItemChatBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(chat: Chat?) = with(binding) {
            // A null item leaves the row's views as an earlier bind left them.
            if (chat == null) return@with
            // The id falls back to empty when no user data has been loaded yet.
            val userId = dataStore.getUserDataFlow().value?.id?.toString() ?: ""
            val title = chat.getTitle(userId)
            name.text = title
            message.text = chat.getBody(root.context)
            subTitle.isVisible = false
            // Chats updated today show only the hour pattern, and older ones show the full date
            // and time.
            date.text = dateUtil.formatOrDefault(
                chat.updatedAt,
                if (dateUtil.isToday(chat.updatedAt)) DatePattern.HOUR_PATTERN else DatePattern.FULL_DATE_TIME_PATTERN
            )
            // A chat counts as unread when it was never read or still has unread messages. The
            // same flag is handed to onChatClick.
            val isUnread = chat.meta.isNeverRead || chat.meta.unreadMessagesCount > 0
            indicator.isVisible = isUnread
            AvatarLoader(root.context, R.color.base_blue, root.context.getString(R.string.product_index)).apply {
                imageUrl = chat.getAvatar(userId)
                setName(title)
            }.loadInto(imageAvatar)
            // Chats tied to a maintenance request open on that channel, and all others open on the
            // tenant chat channel.
            val channel = if (chat.maintenanceRequest != null) ChatChannels.MAINTENANCE_REQUESTS else ChatChannels.TENANT_CHAT
            val setup = ChatDataSetup(chat.id, channel, title, null)
            root.setOnClickListener { view ->
                onChatClick?.invoke(setup, isUnread) ?: view.findNavController().navigate(ActionToChat(setup))
            }
        }
    }
}
