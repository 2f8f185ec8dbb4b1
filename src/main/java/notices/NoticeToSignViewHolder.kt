/*
 * Fills one notice-to-sign message row with the author name and the time in hour format. It also
 * sets a fixed open-in-browser label, the notice name or a hidden description, a click handler and
 * the author avatar.
 */
package notices

import message.adapter.LinkSpanClickHandler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemMessageNoticeToSignBinding
import com.mobile.whitelabel.enums.RoleTypes
import com.mobile.whitelabel.models.messages.ui.NoticeMessageUI
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import app.datetime.DateUtil
import app.tasks.AvatarLoader

/**
 * Holder to display a message with notice awaiting sign.
 */
class NoticeToSignViewHolder(
    private val itemBinding: ItemMessageNoticeToSignBinding,
    private val dateUtil: DateUtil,
    private val onNoticeSign: LinkSpanClickHandler
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: NoticeMessageUI) {
        itemBinding.apply {
            messageHeader.messageAuthor.text = item.ownerName
            messageHeader.messageTime.text = dateUtil.formatDate(item.time, DatePattern.HOUR_PATTERN)
            noticeContent.noticeAction.text = root.context.getString(R.string.open_in_browser)
            // The description is shown only when both the notice and its name are non-null;
            // otherwise it is set to GONE, so a reused holder keeps no stale text.
            noticeContent.noticeDescription.let { tvDesc ->
                item.notice?.name?.let { tvDesc.text = it; tvDesc.visibility = View.VISIBLE } ?: run { tvDesc.visibility = View.GONE }
            }
            // The handler gets the notice name as a SpannableString and a pair of file URL and
            // name; a missing name or URL becomes an empty string, but the pair's second value can
            // still be null.
            noticeHolder.setOnClickListener { onNoticeSign(android.text.SpannableString(item.notice?.name ?: ""), (item.notice?.file?.fileUrl ?: "") to item.notice?.name) }

            // The avatar color comes from the owner's role key; the image URL and the owner name
            // are both given to the loader.
            AvatarLoader(
                root.context,
                RoleTypes.fromKey(item.ownerRole).color,
                root.context.getString(R.string.product_index)
            )
                .withUrl(item.imageUrl)
                .setName(item.ownerName)
                .into(imageAvatar)
        }
    }

}
