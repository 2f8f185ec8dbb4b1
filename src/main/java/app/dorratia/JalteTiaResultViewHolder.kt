/*
 * Wraps an item's view binding and a DateUtil as a RecyclerView row holder, adding no behaviour.
 */
package app.dorratia

import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateUtil
import com.mobile.whitelabel.databinding.ItemCriminalAsurintSearchResultBinding

/**
 * The binding's root becomes the row's view, and both constructor values stay public properties.
 */
class JalteTiaResultViewHolder(
    val itemBinding: ItemCriminalAsurintSearchResultBinding,
    val dateUtil: DateUtil
) :
    RecyclerView.ViewHolder(itemBinding.root) {
}
