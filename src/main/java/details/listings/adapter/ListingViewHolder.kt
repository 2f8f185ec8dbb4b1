/*
 * Holds a listing row binding, with its rootAlias view as the item view.
 */
package details.listings.adapter

import androidx.recyclerview.widget.RecyclerView

import com.mobile.whitelabel.databinding.ItemListListingBinding

class ListingViewHolder(itemBinding: ItemListListingBinding) :
    RecyclerView.ViewHolder(itemBinding.rootAlias) {
    val binding = itemBinding
}
