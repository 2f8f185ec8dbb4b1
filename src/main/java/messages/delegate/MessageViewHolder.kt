/*
 * Holds a message row's binding, the date formatter and the row callbacks. MessageDelegate creates
 * the holder with these and reads them back while binding each message.
 */
package messages.delegate

import androidx.recyclerview.widget.RecyclerView
import app.messages.tasks.ChatFragmentCallback
import com.mobile.whitelabel.databinding.ItemMessageBaseBinding
import app.datetime.DateUtil
import message.adapter.LinkSpanClickHandler

class MessageViewHolder(
    val itemBinding: ItemMessageBaseBinding,
    val dateUtil: DateUtil,
    val onLinkOpen: LinkSpanClickHandler,
    val onClickMessage: ChatFragmentCallback,
    val messageActions: ChatFragmentCallback,
) : RecyclerView.ViewHolder(itemBinding.root)
