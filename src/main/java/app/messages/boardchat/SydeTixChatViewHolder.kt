/*
 * Fills one chat row. It sets the title, a one-line plain-text preview of the HTML body, and a
 * last-activity time shown as an hour for today or a full date otherwise. It also sets an unread
 * indicator and the author's avatar, and sends taps on the holder view to the given callback.
 */
package app.messages.boardchat

import android.text.Html
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.tasks.AvatarLoader
import app.datetime.DatePattern
import app.datetime.DateUtil
import com.mobile.whitelabel.databinding.ItemChatBinding
import com.mobile.whitelabel.models.pb.SydeTixChat
import com.tenantcloud.tenant.R

class SydeTixChatViewHolder(
    val binding: ItemChatBinding,
    val dateUtil: DateUtil
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(chat: SydeTixChat, onClick: (SydeTixChat) -> Unit) = with(binding) {
        name.text = chat.title
        // Converts the HTML to plain text, drops blank lines and joins the rest with spaces, so
        // "<p>Hi</p><p>there</p>" becomes the single line "Hi there".
        message.text = Html.fromHtml(chat.body, Html.FROM_HTML_MODE_LEGACY).toString()
            .lines()
            .filter { it.isNotBlank() }
            .joinToString(" ")
        date.text = dateUtil.formatOrDefault(
            chat.lastActivityAt,
            if (dateUtil.isToday(chat.lastActivityAt)) DatePattern.HOUR_PATTERN else DatePattern.FULL_DATE_TIME_PATTERN
        )

        // Shown when the chat was never viewed (lastViewedAt is null), or, once viewed, only while
        // newCommentsCount is above zero.
        indicator.isVisible = chat.lastViewedAt?.run { chat.newCommentsCount > 0 } ?: true

        // A new loader is built on every bind, so the row keeps no loader between items.
        val avatarLoader = AvatarLoader(
            root.context,
            R.color.base_blue,
            root.context.getString(R.string.product_index)
        )
        avatarLoader.imageUrl = chat.author.avatar?.imageUrl
        avatarLoader.setName(chat.author.firstName)
        avatarLoader.loadInto(binding.imageAvatar)

        // Set again on each bind, so a recycled row calls back with its current chat.
        holder.setOnClickListener { onClick(chat) }
    }

}
