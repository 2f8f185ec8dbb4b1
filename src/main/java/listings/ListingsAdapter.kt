/*
 * Pages of ListOfListingsUiModel are shown with two view types. Separator items are created and
 * bound by SeparatorItemDelegate, and every other position gets a ListingViewHolder. A listing row
 * shows its placeholder until a RealItem is present, then fills the ribbon, the price, the size
 * line, the address and the photo. The heart's action depends on the stored login token and on the
 * tenantFavoriteId seen at bind time.
 */
package listings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.findFragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.formatListingAddress
import com.bumptech.glide.formatBedsBathsSqft
import com.bumptech.glide.formatStartingPrice
import com.mobile.whitelabel.base.extension.setBackgroundColorFilter
import com.mobile.whitelabel.databinding.ItemListListingBinding
import com.mobile.whitelabel.models.details.ui.ListOfListingsUiModel
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import com.tenantcloud.tenant.R
import details.listings.adapter.ListingDiffCallback
import details.listings.adapter.ListingViewHolder
import details.listings.adapter.SeparatorItemDelegate
import details.listings.adapter.SeparatorViewHolder
import favorites2.FavoritesViewModel

/**
 * The search list's pages of listings: a row per listing (photo, ribbon, price, beds/baths/area,
 * address, favourite icon) and the count row after the last one. A tap on a row goes to
 * [listener]; a tap on the heart adds or removes the favourite through [favoriteHelper].
 */
class ListingsAdapter(
    private val listener: AdapterCallback,
    private val favoriteHelper: FavoritesViewModel,
) : PagingDataAdapter<ListOfListingsUiModel, RecyclerView.ViewHolder>(ListingDiffCallback()) {

    private val separatorDelegate = SeparatorItemDelegate()

    /**
     * Null positions, which are not loaded yet, count as TYPE_LISTING, so they get a listing
     * holder that can show its placeholder.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is ListOfListingsUiModel.SeparatorItem) TYPE_SEPARATOR else TYPE_LISTING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_SEPARATOR) {
            separatorDelegate.createViewHolder(parent)
        } else {
            ListingViewHolder(ItemListListingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item is ListOfListingsUiModel.SeparatorItem) {
            separatorDelegate.bindView(position, item, holder as SeparatorViewHolder)
            return
        }
        val binding = (holder as ListingViewHolder).binding
        // A null item, or any item that is neither a separator nor a RealItem, leaves listing
        // null.
        val listing = (item as? ListOfListingsUiModel.RealItem)?.data
        // A row not loaded yet shows the placeholder.
        binding.content.isVisible = listing != null
        binding.placeholder.root.isVisible = listing == null
        if (listing == null) return
        with(binding) {
            // The ribbon appears only when both its text and its colour are set. INVISIBLE keeps
            // its space in the layout.
            if (listing.ribbonText != null && listing.ribbonColor != null) {
                ribbon.visibility = View.VISIBLE
                ribbon.text = listing.ribbonText
                ribbon.setBackgroundColorFilter(listing.ribbonColor)
            } else {
                ribbon.visibility = View.INVISIBLE
            }
            price.text = formatStartingPrice(listing.minPrice, listing.maxPrice)
            // A null bedroom count is shown as 0, and bathrooms are passed as a Float.
            info.text = formatBedsBathsSqft(listing.minBedrooms ?: 0, listing.minBathrooms.toFloat(), listing.minSquareFeet)
            address.text = formatListingAddress(listing.addressOne, listing.city, listing.state, listing.zip)
            // The progress row and the heart are reset on every bind, so a recycled holder never
            // keeps an earlier row's state.
            progress.root.isVisible = false
            favoriteIcon.isVisible = true
            // The id is captured at bind time, so a tap removes or adds according to the icon
            // shown until the row is rebound with new data.
            val favoriteId = listing.tenantFavoriteId
            favoriteIcon.setImageResource(if (favoriteId != null) R.drawable.ic_favorite else R.drawable.ic_unfavorite)
            favoriteIcon.setOnClickListener {
                // A guest is sent to sign in first, as the row's listing handlers do (launchAuth).
                val fragment = it.findFragment<ListOfListingsFragment>()
                if (!fragment.requireViewModel().dataStore.hasToken()) {
                    fragment.navigateToAuthScreen()
                } else if (favoriteId != null) {
                    favoriteHelper.removeFavorite(listing.listingId, favoriteId)
                } else {
                    favoriteHelper.addFavorite(listing.listingId)
                }
            }
            content.setOnClickListener { listener.onItemClick(listing) }
            // An empty media list gives a null url, and Glide then shows the fallback drawable.
            val photoUrl = listing.mediaItems.takeIf { it.isNotEmpty() }?.get(0)?.smallUrl
            Glide.with(rootAlias.context)
                .load(photoUrl)
                .placeholder(R.drawable.ic_no_listing_image_placeholder)
                .error(R.drawable.ic_no_listing_image_placeholder)
                .fallback(R.drawable.ic_no_listing_image_placeholder)
                .centerCrop()
                .into(propertyPhoto)
        }
    }

    private companion object {
        const val TYPE_LISTING = 0
        const val TYPE_SEPARATOR = 1
    }
}
