/*
 * Holds the inflated seen-status binding for one row and offers a shared helper that switches that
 * row to the sending state.
 */
package app.messages.seen

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.LayoutMessageItemSeenBinding
import viewutils.RecyclerUtils

class SeenStatusViewHolder(
    val binding: LayoutMessageItemSeenBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun showSendingState(binding: LayoutMessageItemSeenBinding, isRetrying: Boolean) {
            binding.apply {
                seen.visibility = View.GONE
                sending.visibility = View.VISIBLE
                sendError.visibility = View.GONE
                // Only a first send animates the sending view; a retry shows it without motion.
                if (!isRetrying) RecyclerUtils.animateView(sending)
            }
        }
    }
}
