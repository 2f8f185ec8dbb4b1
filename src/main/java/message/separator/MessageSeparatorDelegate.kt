/*
 * Handles separator rows in a message list. It claims MessageUIModel.Separator items and inflates
 * the separator layout into a MessageSeparatorViewHolder that shares the injected DateUtil. It
 * then passes each separator's data to the holder's bind.
 */
package message.separator

import android.view.LayoutInflater
import android.view.ViewGroup
import com.mobile.whitelabel.base.pager.ItemDelegate
import com.mobile.whitelabel.databinding.ItemMessageSeparatorBinding
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import app.datetime.DateUtil

class MessageSeparatorDelegate(
    private val dateUtil: DateUtil,
) : ItemDelegate<MessageUIModel, MessageSeparatorViewHolder> {
    override fun itemType(): Class<MessageUIModel.Separator> = MessageUIModel.Separator::class.java

    override fun createViewHolder(parent: ViewGroup): MessageSeparatorViewHolder {
        return MessageSeparatorViewHolder(
            ItemMessageSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            dateUtil,
        )
    }

    override fun bindView(position: Int, item: MessageUIModel, holder: MessageSeparatorViewHolder) {
        // The unchecked cast throws ClassCastException if any item other than a Separator reaches
        // this method.
        holder.bind((item as MessageUIModel.Separator).data)
    }
}
