package messages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.w1_2
import app.home.sections.CallbackDispatcher
import com.mobile.whitelabel.base.pager.ItemDelegate
import com.mobile.whitelabel.databinding.ItemMessageNoticeToViewBinding
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import app.datetime.DateUtil

class DownloadingErrorDelegate(
    val dateUtil: DateUtil,
    val clickHandler: CallbackDispatcher?
) : ItemDelegate {

    /**
     * Only items of exactly this class are routed to this delegate.
     */
    override fun itemType(): Class<out Any> {
        return MessageUIModel.MessageNotice.DownloadingError::class.java
    }

    override fun createViewHolder(parent: ViewGroup): w1_2 {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the list attaches the item view itself.
        val binding = ItemMessageNoticeToViewBinding.inflate(inflater, parent, false)
        return DownloadingErrorViewHolder(binding, dateUtil, clickHandler)
    }

    override fun bindView(position: Int, item: Any, holder: w1_2) {
        // Both casts assume item and holder came from this delegate; any other type throws
        // ClassCastException.
        val data = (item as MessageUIModel.MessageNotice.DownloadingError)
        val viewHolder = (holder as DownloadingErrorViewHolder)
        viewHolder.bind(data.data)
    }
}
