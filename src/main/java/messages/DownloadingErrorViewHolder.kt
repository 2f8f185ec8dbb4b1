/*
 * Shows a download-failure notice. The base NoticeToViewHolder binds the shared notice fields, and
 * then the description is replaced with a fixed error string. When a click dispatcher and a file
 * are both present, tapping the notice passes the file's name, id and URL along with false.
 */
package messages

import app.home.sections.CallbackDispatcher
import com.mobile.whitelabel.databinding.ItemMessageNoticeToViewBinding
import com.mobile.whitelabel.models.messages.ui.NoticeMessageUI
import com.tenantcloud.tenant.R
import notices.NoticeToViewHolder
import app.datetime.DateUtil

class DownloadingErrorViewHolder(
    itemBinding: ItemMessageNoticeToViewBinding,
    dateUtil: DateUtil,
    val clickListener: CallbackDispatcher?
) : NoticeToViewHolder(
    itemBinding,
    dateUtil
) {
    val noticeBinding: ItemMessageNoticeToViewBinding = itemBinding

    override fun bind(item: NoticeMessageUI) {
        // The base bind runs first, so the error text set below overwrites the description the
        // base class set.
        super.bind(item)

        noticeBinding.noticeContent.noticeDescription.setText(noticeBinding.root.context.getString(R.string.message_download_error))

        clickListener?.let { listener ->
            val file = item.notice?.file
            if (file != null) {
                // A null file name is sent as the string "-".
                noticeBinding.noticeHolder.setOnClickListener { listener.invoke(file.name ?: "-", file.id, file.fileUrl, false) }
            }
        }
    }
}
