/*
 * Gives chat paging adapters a default diff callback that matches chats by id. A matched chat
 * counts as unchanged only when its last-message, update, unread and request-title fields all
 * match. Subclasses may pass their own callback instead.
 */
package com.mobile.whitelabel.base.messages

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.mobile.whitelabel.models.messages.chat.Chat

abstract class BaseListOfChatsAdapter<Holder : RecyclerView.ViewHolder>(
    diffUtil: DiffUtil.ItemCallback<Chat> = BASE_DIFF_UTIL
) : PagingDataAdapter<Chat, Holder>(diffUtil) {
    companion object {
        private val BASE_DIFF_UTIL = object : DiffUtil.ItemCallback<Chat>() {
            override fun areContentsTheSame(
                oldItem: Chat,
                newItem: Chat
            ): Boolean {
                // Safe calls make two chats that both lack a last message or request equal on
                // those fields. Other Chat fields are ignored, so a change in them alone does not
                // rebind the row.
                return oldItem.lastMessage?.updatedAt == newItem.lastMessage?.updatedAt
                        && oldItem.updatedAt == newItem.updatedAt
                        && oldItem.lastMessage?.isDeleted == newItem.lastMessage?.isDeleted
                        && oldItem.lastMessage?.body == newItem.lastMessage?.body
                        && oldItem.meta.isNeverRead == newItem.meta.isNeverRead
                        && oldItem.meta.unreadMessagesCount == newItem.meta.unreadMessagesCount
                        && oldItem.maintenanceRequest?.title == newItem.maintenanceRequest?.title
            }

            override fun areItemsTheSame(oldItem: Chat, newItem: Chat): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
