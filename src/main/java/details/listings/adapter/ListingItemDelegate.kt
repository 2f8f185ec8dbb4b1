/*
 * Binds one listing row of a list. RealItem data fills the price, size, address, ribbon, favorite
 * icon and photo, and a null listing shows a placeholder instead. Favorite taps go to one of two
 * handlers, chosen by the current favorite state, and row taps go to onListingClick; each handler
 * receives the listing. itemType ties this delegate to RealItem, and createViewHolder inflates the
 * row that bindView later fills.
 */
package details.listings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.formatListingAddress
import com.bumptech.glide.formatBedsBathsSqft
import com.bumptech.glide.formatStartingPrice
import com.mobile.whitelabel.base.extension.setBackgroundColorFilter
import com.mobile.whitelabel.base.pager.ItemDelegate
import com.mobile.whitelabel.databinding.ItemListListingBinding
import com.mobile.whitelabel.models.details.ui.ListOfListingsUiModel
import com.tenantcloud.tenant.R

import app.listings.search.ListOfListingsHandler
import app.listings.search.ListingsProcessingHandler
import imaging.ImageTransform

class ListingItemDelegate(
    private val onFavorite: ListingsProcessingHandler,
    private val onUnFavorite: ListingsProcessingHandler,
    private val onListingClick: ListOfListingsHandler,
) : ItemDelegate<ListOfListingsUiModel, ListingViewHolder> {
    override fun bindView(position: Int, item: ListOfListingsUiModel, holder: ListingViewHolder) {
        // Any other item type throws here, so the delegate depends on being given only items of
        // its itemType.
        val listing = (item as ListOfListingsUiModel.RealItem).data
        val onFavorite = onFavorite
        val onUnFavorite = onUnFavorite
        val onListingClick = onListingClick
        val binding = holder.binding
        with(binding) {

            val content = content
            val placeholder = placeholder.root
            val price = price
            val info = info
            val favoriteIcon = favoriteIcon
            val address = address
            val progress = progress
            val rootAlias= rootAlias
            val ribbon = ribbon
            val propertyPhoto = propertyPhoto

            // Both branches set both visibilities, because a recycled holder can still carry the
            // state of the previous row.
            if (listing != null) {
                content.isVisible = true
                placeholder.isVisible = false
                // The ribbon needs both text and color; otherwise it becomes INVISIBLE, which
                // keeps its layout space.
                if (listing.ribbonText != null && listing.ribbonColor != null) {
                    ribbon.visibility = View.VISIBLE
                    ribbon.text = listing.ribbonText
                    ribbon.setBackgroundColorFilter(listing.ribbonColor)
                } else ribbon.visibility = View.INVISIBLE

                // The listener is replaced on every bind, so a recycled row never opens the
                // listing it showed before.
                content.setOnClickListener { onListingClick.onItemClick(listing) }
                price.text =
                    formatStartingPrice(listing.minPrice, listing.maxPrice)
                // Only the smallUrl of the first media item is used. With no media the url is
                // null, and Glide shows the fallback image.
                val urlPropertyImage = listing.mediaItems.takeIf { it.isNotEmpty() }?.let {
                    it[0].smallUrl
                }
                info.text =
                    formatBedsBathsSqft(
                        listing.minBedrooms ?: 0,
                        listing.minBathrooms.toFloat(),
                        listing.minSquareFeet
                    )

                address.text =
                    formatListingAddress(listing.addressOne, listing.city, listing.state, listing.zip)
                with(progress) {
                    // The progress view is hidden and the icon shown on every bind, which resets
                    // any state a recycled row carries.
                    root.isVisible = false
                    favoriteIcon.isVisible = true

                    // A non-null tenantFavoriteId marks a favorite: the row shows ic_favorite, and
                    // a tap calls onUnFavorite. Otherwise the row shows ic_unfavorite, and a tap
                    // calls onFavorite. Both handlers get the binding along with the listing.
                    if (listing.tenantFavoriteId != null) {
                        favoriteIcon.setImageDrawable(
                            rootAlias.context.getDrawable(
                                R.drawable.ic_favorite
                            )
                        )
                        favoriteIcon.setOnClickListener {
                            onUnFavorite.onItemProcessing(
                                listing,
                                binding
                            )
                        }
                    } else {
                        favoriteIcon.setImageDrawable(
                            rootAlias.context.getDrawable(
                                R.drawable.ic_unfavorite
                            )
                        )
                        favoriteIcon.setOnClickListener {
                            onFavorite.onItemProcessing(
                                listing,
                                binding
                            )
                        }
                    }

                }

                // The same placeholder covers loading, a failed load and a null url.
                // ImageTransform.create() is applied, and animation is off.
                Glide.with(binding.rootAlias.context)
                    .load(urlPropertyImage)
                    .placeholder(R.drawable.ic_no_listing_image_placeholder)
                    .error(R.drawable.ic_no_listing_image_placeholder)
                    .fallback(R.drawable.ic_no_listing_image_placeholder)
                    .transform(ImageTransform.create())
                    .dontAnimate()
                    .into(propertyPhoto)


            } else {
                content.isVisible = false
                placeholder.isVisible = true
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ListingViewHolder {
        // The row is inflated without attaching it to the parent, because RecyclerView adds the
        // view itself.
        val itemBinding =
            ItemListListingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListingViewHolder(
            itemBinding
        )
    }

    override fun itemType(): Class<out ListOfListingsUiModel> {
        return ListOfListingsUiModel.RealItem::class.java
    }


}
