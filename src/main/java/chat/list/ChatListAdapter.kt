/*
 * Feeds a RecyclerView of chats: each row is inflated from ItemChatBinding into a ChatViewHolder
 * that shares the date formatter and click callback, and each bind hands the item at that position
 * to its holder.
 */
package chat.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.base.messages.BaseListOfChatsAdapter
import com.mobile.whitelabel.databinding.ItemChatBinding
import app.datetime.DateUtil

class ChatListAdapter(
    val dateUtil: DateUtil,
    private val onChatClick: Function2<*, *, Unit>
) :
    BaseListOfChatsAdapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatViewHolder(binding, dateUtil, onChatClick)
    }

    /**
     * The cast relies on onCreateViewHolder having produced every holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChatViewHolder).bind(getItem(position))
    }
}
