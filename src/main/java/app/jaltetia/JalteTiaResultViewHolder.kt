/*
 * Holds a row binding and a DateUtil for a RecyclerView item, with the binding's root as the item
 * view.
 */
package app.jaltetia

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemCriminalAsurintSearchResultBinding
import app.datetime.DateUtil

class JalteTiaResultViewHolder(
    val itemBinding: ItemCriminalAsurintSearchResultBinding,
    val dateUtil: DateUtil
): RecyclerView.ViewHolder(itemBinding.root)
