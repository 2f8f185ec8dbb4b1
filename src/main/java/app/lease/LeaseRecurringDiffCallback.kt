package app.lease

import androidx.recyclerview.widget.DiffUtil
import com.mobile.whitelabel.models.leases.LeaseRecurring

/**
 * Recurring charges are the same row when their ids match, and unchanged when they are equal.
 */
object LeaseRecurringDiffCallback : DiffUtil.ItemCallback<LeaseRecurring>() {
    override fun areItemsTheSame(oldItem: LeaseRecurring, newItem: LeaseRecurring): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: LeaseRecurring, newItem: LeaseRecurring): Boolean = oldItem == newItem
}
