/*
 * Adapter delegate for DownloadingError message items. itemType gives the class used to match
 * items. createViewHolder inflates the notice layout and builds a holder. bindView passes the
 * item's data field to that holder. The dateUtil and the optional clickHandler are handed
 * unchanged to every holder created.
 */
package messages

import android.view.LayoutInflater
import android.view.ViewGroup
import app.home.sections.CallbackDispatcher
import com.mobile.whitelabel.base.pager.ItemDelegate
import com.mobile.whitelabel.databinding.ItemMessageNoticeToViewBinding
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import app.datetime.DateUtil

class DownloadingErrorDelegate(
    val dateUtil: DateUtil,
    val clickHandler: CallbackDispatcher?
) : ItemDelegate<MessageUIModel.MessageNotice.DownloadingError, DownloadingErrorViewHolder> {

    override fun itemType(): Class<out MessageUIModel.MessageNotice.DownloadingError> {
        return MessageUIModel.MessageNotice.DownloadingError::class.java
    }

    override fun createViewHolder(parent: ViewGroup): DownloadingErrorViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the recycling parent attaches the row itself.
        val binding = ItemMessageNoticeToViewBinding.inflate(inflater, parent, false)
        return DownloadingErrorViewHolder(binding, dateUtil, clickHandler)
    }

    override fun bindView(position: Int, item: MessageUIModel.MessageNotice.DownloadingError, holder: DownloadingErrorViewHolder) {
        val data = (item as MessageUIModel.MessageNotice.DownloadingError)
        val viewHolder = (holder as DownloadingErrorViewHolder)
        viewHolder.bind(data.data)
    }
}
