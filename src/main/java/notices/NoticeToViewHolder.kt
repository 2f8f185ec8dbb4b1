/*
 * An abstract base holder for a notice row in the view layout. Its bind fills the author, the time
 * in hour format, a fixed tenant-notice title, the notice name or a hidden description, and an
 * avatar colored by role. Subclasses can override bind because it is open.
 */
package notices

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemMessageNoticeToViewBinding
import com.mobile.whitelabel.enums.RoleTypes
import com.mobile.whitelabel.models.messages.ui.NoticeMessageUI
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import app.datetime.DateUtil
import extensions.formatDate
import app.tasks.AvatarLoader

abstract class NoticeToViewHolder(
    private val itemBinding: ItemMessageNoticeToViewBinding,
    private val dateUtil: DateUtil
) : RecyclerView.ViewHolder(itemBinding.root) {

    open fun bind(item: NoticeMessageUI) {
        itemBinding.apply {
            messageHeader.messageAuthor.text = item.ownerName
            // Formats the time through the formatDate extension with the injected DateUtil.
            messageHeader.messageTime.text = item.time.formatDate(dateUtil, DatePattern.HOUR_PATTERN)
            noticeContent.noticeDescription.let { tvDesc ->
                noticeContent.noticeTitle.text = root.context.getString(R.string.tenant_notice)
                // Visibility is set on both paths, so a recycled holder never shows the previous
                // item's description.
                item.notice?.name?.let { tvDesc.text = it; tvDesc.visibility = View.VISIBLE } ?: run { tvDesc.visibility = View.GONE }
            }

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
