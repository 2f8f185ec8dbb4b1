/*
 * Binds the status row shown under a message in a RecyclerView list and creates its holders by
 * inflating LayoutMessageItemSeenBinding. For each MessageUIModel.Status it makes one of three
 * views visible, the seen mark, a sending indicator or a send-error mark, based on the message's
 * status value. The sending and retrying states share SeenStatusViewHolder.showSendingState.
 */
package app.messages.seen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.base.pager.ItemDelegate
import com.mobile.whitelabel.databinding.LayoutMessageItemSeenBinding
import com.mobile.whitelabel.enums.MessageStatusTypes
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import com.mobile.whitelabel.models.messages.ui.ModifiedMessageUI

class SeenStatusDelegate(val currentUserId: Int?) :
    ItemDelegate<MessageUIModel.Status, SeenStatusViewHolder> {

    override fun itemType(): Class<out MessageUIModel.Status> =
        MessageUIModel.Status::class.java

    override fun bindView(position: Int, item: MessageUIModel.Status, holder: SeenStatusViewHolder) {
        val status = item as MessageUIModel.Status
        val seen = status.data
        // When the message has no status, the last item keeps its sending view INVISIBLE, which
        // holds its space, while every other item uses GONE, which collapses it.
        val needShowSending = status.isLast

        (holder as SeenStatusViewHolder).binding.apply {
            if (seen.status == null) {
                this.seen.visibility = View.GONE
                sendError.visibility = View.GONE
                if (needShowSending) sending.visibility = View.INVISIBLE
                else sending.visibility = View.GONE
            } else {
                val status = seen.status
                // There is no else branch, so a status matching none of the four values changes no
                // visibility, and a recycled holder keeps whatever its previous bind set.
                when {
                    status == MessageStatusTypes.SEEN.status -> {
                        // Only unmodified messages owned by the current user show the seen mark
                        this.seen.visibility =
                            if (seen !is ModifiedMessageUI && currentUserId != null && currentUserId == seen.ownerId) View.VISIBLE
                            else View.GONE
                        sending.visibility = View.GONE
                        sendError.visibility = View.GONE
                    }

                    status == MessageStatusTypes.SENDING.status -> {
                        // Passing false also animates the sending view; the RETRYING branch passes
                        // true and shows the view without animation.
                        SeenStatusViewHolder.showSendingState(this, false)
                    }

                    status == MessageStatusTypes.SEND_ERROR.status -> {
                        this.seen.visibility = View.GONE
                        sending.visibility = View.GONE
                        sendError.visibility = View.VISIBLE
                    }

                    status == MessageStatusTypes.RETRYING.status -> {
                        SeenStatusViewHolder.showSendingState(this, true)
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): SeenStatusViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        return LayoutMessageItemSeenBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding ->
                SeenStatusViewHolder(binding)
            }
    }
}
