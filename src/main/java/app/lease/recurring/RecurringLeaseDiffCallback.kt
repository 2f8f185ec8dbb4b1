package app.lease.recurring

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.mobile.whitelabel.models.leases.LeaseRecurring

/**
 * Recurring charges are the same row when their ids match, and unchanged when they are equal.
 * Items of any other type are compared by equality only.
 */
object RecurringLeaseDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is LeaseRecurring && newItem is LeaseRecurring) oldItem.id == newItem.id else oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
