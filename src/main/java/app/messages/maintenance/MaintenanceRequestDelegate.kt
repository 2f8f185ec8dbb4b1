/*
 * Puts maintenance-request messages into a delegate-based list. It claims
 * MessageUIModel.MaintenanceRequestsMessage items and inflates an ItemMessageMrBinding row into a
 * MaintenanceRequestViewHolder, giving it the shared DateUtil and the optional click handler. On
 * bind it passes only the item's data payload to the holder.
 */
package app.messages.maintenance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateUtil
import com.mobile.whitelabel.base.pager.ItemDelegate
import com.mobile.whitelabel.databinding.ItemMessageMrBinding
import com.mobile.whitelabel.models.messages.chat.ChatMaintenanceRequest
import com.mobile.whitelabel.models.messages.ui.MessageUIModel

/**
 * onItemClick may be null; the holder then shows the request ID as plain black text and sets no
 * click listener.
 */
class MaintenanceRequestDelegate(
    val dateUtil: DateUtil,
    val onItemClick: ((ChatMaintenanceRequest) -> Unit)?
) : ItemDelegate<MessageUIModel.MaintenanceRequestsMessage, MaintenanceRequestViewHolder> {

    override fun itemType(): Class<out MessageUIModel.MaintenanceRequestsMessage> = MessageUIModel.MaintenanceRequestsMessage::class.java

    override fun bindView(position: Int, item: MessageUIModel.MaintenanceRequestsMessage, holder: MaintenanceRequestViewHolder) {
        val message = item as MessageUIModel
        (holder as MaintenanceRequestViewHolder).bind((message as MessageUIModel.MaintenanceRequestsMessage).data)
    }

    override fun createViewHolder(parent: ViewGroup): MaintenanceRequestViewHolder {
        return MaintenanceRequestViewHolder(
            ItemMessageMrBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            dateUtil, onItemClick
        )
    }
}
