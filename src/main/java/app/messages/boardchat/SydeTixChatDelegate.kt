/*
 * Adapts SydeTixChat items to a list. For each row it inflates an ItemChatBinding into a
 * SydeTixChatViewHolder that carries the shared DateUtil. On each bind it hands the item and the
 * click handler stored here to the holder.
 */
package app.messages.boardchat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateUtil
import com.mobile.whitelabel.base.pager.ItemDelegate
import com.mobile.whitelabel.databinding.ItemChatBinding
import com.mobile.whitelabel.models.pb.SydeTixChat

class SydeTixChatDelegate(
    val dateUtil: DateUtil,
    val onClick: (SydeTixChat) -> Unit
) : ItemDelegate<SydeTixChat, SydeTixChatViewHolder> {

    /**
     * Reports SydeTixChat as the handled class, which the delegate adapter can use to match items
     * to this delegate.
     */
    override fun itemType(): Class<out SydeTixChat> = SydeTixChat::class.java

    /**
     * onClick is handed over at bind time, so the holder stores no handler.
     */
    override fun bindView(position: Int, item: SydeTixChat, holder: SydeTixChatViewHolder) {
        holder.bind(item, onClick)
    }

    override fun createViewHolder(parent: ViewGroup): SydeTixChatViewHolder {
        // Inflates with attachToParent false because the RecyclerView attaches the row itself.
        return SydeTixChatViewHolder(
            ItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            dateUtil
        )
    }
}
