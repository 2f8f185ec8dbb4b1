/*
 * Holds a listing row's binding, uses its root view as the item view, and keeps the favorite and
 * row click callbacks.
 */
package ui.listing.favorites

import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemListListingBinding
import favorites.ListingClickListener

class ListingViewHolder(
    val binding: ItemListListingBinding,
    val onFavoriteClick: (listingId: Int, favoriteId: Int) -> Unit,
    val onItemClick: ListingClickListener

    ) : RecyclerView.ViewHolder(binding.rootAlias)
