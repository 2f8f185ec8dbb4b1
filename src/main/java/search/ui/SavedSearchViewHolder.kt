/*
 * Row holder for a saved search that also resolves string resources through its item view's
 * context.
 */
package search.ui

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemSavedSearchBinding

class SavedSearchViewHolder(val itemBinding: ItemSavedSearchBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun resolveString(id: Int): String {
        return itemView.context.getString(id)
    }
}
