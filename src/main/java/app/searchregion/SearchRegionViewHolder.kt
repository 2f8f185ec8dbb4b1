/*
 * View holder for a search region list item, keeping its binding and a date helper for binding
 * rows.
 */
package app.searchregion

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemCriminalAsurintSearchRegionBinding
import app.datetime.DateUtil

class SearchRegionViewHolder(
    val itemBinding: ItemCriminalAsurintSearchRegionBinding,
    val dateUtil: DateUtil
) : RecyclerView.ViewHolder(itemBinding.root)
