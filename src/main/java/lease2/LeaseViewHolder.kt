/*
 * Holds the inflated lease card binding, plus the date formatter and display flag the adapter
 * reads while binding.
 */
package lease2

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemPagerLeaseBinding
import app.datetime.DateUtil

class LeaseViewHolder(
    val binding: ItemPagerLeaseBinding,
    val dateUtil: DateUtil,
    val showLeaseName: Boolean
) : RecyclerView.ViewHolder(binding.root)
