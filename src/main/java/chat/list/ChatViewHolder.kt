/*
 * Renders one chat row about a maintenance request: the title and icon come from the request's
 * main category, along with the last message body, a subtitle with the request's creation date,
 * the last update time, an unread dot and an avatar. The row's click listener is built from the
 * name and unread flag computed during bind, so it reflects the chat's state at that moment.
 */
package chat.list

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemChatBinding
import com.mobile.whitelabel.enums.MaintenanceRequestCategories
import com.mobile.whitelabel.models.messages.chat.Chat
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import app.datetime.DateUtil
import extensions.loadImage

class ChatViewHolder(
    val itemBinding: ItemChatBinding, val dateUtil: DateUtil,
    val onChatClick: Function2<*, *, Unit>
) : RecyclerView.ViewHolder(itemBinding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(chat: Chat?) {
        // A null chat leaves the row's views and click listener as they were from any earlier
        // bind.
        chat?.let {
            val name =chat.maintenanceRequest?.mainCategoryTitle?:""
            // Falls back to the OTHER category icon when there is no request or the request has no
            // icon.
            val iconRes = chat.maintenanceRequest?.mainCategoryIconRes?: MaintenanceRequestCategories.OTHER.iconRes
            // A chat counts as unread if it was never read or still has unread messages; this flag
            // drives both the dot and the click listener.
            val isUnreadFlow = chat.meta.isNeverRead || chat.meta.unreadMessagesCount > 0
            with(itemBinding) {
                root.setOnClickListener(ChatItemClickListener(this@ChatViewHolder,chat,name,isUnreadFlow))
                with(itemBinding) {
                    this.name.text = name
                    this.message.apply {
                        maxLines = root.context.resources.getInteger(R.integer.chat_mr_last_message_max_line)
                        text = chat.getBody(root.context)
                    }
                    subTitle.apply {
                        isVisible = true
                        text = "${root.context.getString(R.string.label_maintenance_request)} ${
                            dateUtil.formatOrDefault(
                                chat.maintenanceRequest?.createdAt,
                                DatePattern.FULL_DATE_PATTERN
                            )
                        }"
                    }
                    // Shows only the time for chats updated today, and the full date and time
                    // otherwise.
                    date.text = dateUtil.formatOrDefault(
                        chat.updatedAt,
                        if (dateUtil.isToday(chat.updatedAt)) DatePattern.HOUR_PATTERN else DatePattern.FULL_DATE_TIME_PATTERN
                    )
                    indicator.isVisible = isUnreadFlow
                    imageAvatar.loadImage(
                        chat.maintenanceRequest?.avatarUrl,
                        iconRes,
                        root.context,
                        R.dimen.item_chat_avatar_with_icon_padding
                    )
                }
            }
        }
    }
}
