/*
 * An item delegate for NoticeToSignMessage entries in a message list. It inflates the
 * notice-to-sign layout into a NoticeToSignViewHolder and passes it the date formatter and the
 * sign click handler. For each item it then binds the notice data.
 */
package notices

import message.adapter.LinkSpanClickHandler
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mobile.whitelabel.base.pager.ItemDelegate
import com.mobile.whitelabel.databinding.ItemMessageNoticeToSignBinding
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import app.datetime.DateUtil

class NoticeToSignDelegate(
    private val dateUtil: DateUtil,
    private val onNoticeSign: LinkSpanClickHandler,
) : ItemDelegate<MessageUIModel, NoticeToSignViewHolder> {

    /**
     * Links this delegate to NoticeToSignMessage items; the cast in bindView depends on this link.
     */
    override fun itemType(): Class<out MessageUIModel> = MessageUIModel.NoticeToSignMessage::class.java

    override fun createViewHolder(parent: ViewGroup): NoticeToSignViewHolder {
        // attachToParent is false, so the RecyclerView adds the view to parent rather than the
        // inflater.
        val binding = ItemMessageNoticeToSignBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NoticeToSignViewHolder(binding, dateUtil, onNoticeSign)
    }

    override fun bindView(position: Int, item: MessageUIModel, holder: NoticeToSignViewHolder) {
        // Any other MessageUIModel passed here throws ClassCastException.
        holder.bind((item as MessageUIModel.NoticeToSignMessage).data)
    }

}
