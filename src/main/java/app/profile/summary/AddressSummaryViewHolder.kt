/*
 * Row holder for the profile summary address item, keeping its view binding and a supplied
 * DateUtil.
 */
package app.profile.summary

import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateUtil
import com.mobile.whitelabel.databinding.ItemProfileSummaryAddressBinding

class AddressSummaryViewHolder(
    val itemBinding: ItemProfileSummaryAddressBinding,
    val dateUtil: DateUtil
) : RecyclerView.ViewHolder(
    itemBinding.root
)
