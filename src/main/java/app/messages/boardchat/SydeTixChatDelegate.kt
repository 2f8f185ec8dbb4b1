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
) : ItemDelegate {

    override fun itemType(): Class<*> = SydeTixChat::class.java

    /**
     * Both casts assume the adapter's routing. onClick is handed over at bind time, so the holder
     * stores no handler.
     */
    override fun bindView(position: Int, item: Any, holder: RecyclerView.ViewHolder) {
        (holder as SydeTixChatViewHolder).bind(item as SydeTixChat, onClick)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SydeTixChatViewHolder(
            ItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            dateUtil
        )
    }
}
