package app.maintenance

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.mobile.whitelabel.models.mr.MaintenanceRequest

/**
 * Diffs the home's maintenance-request rows: two requests are the same row when their ids match;
 * any other row (the "view all" row) only matches itself.
 */
object MaintenanceItemCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is MaintenanceRequest && newItem is MaintenanceRequest) oldItem.id == newItem.id
        else oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
