/*
 * Shows listing items in a RecyclerView, with an AsyncListDiffer holding the list that is on
 * screen. swap hands new lists to the differ, and getItemCount and onBindViewHolder both read the
 * differ's current list, so counts and bound positions agree. onCreateViewHolder inflates a row
 * binding and passes both callbacks into the holder. onBindViewHolder fills the text, ribbon,
 * photo and favorite icon and wires both click listeners. Each element must be a ListingItem and
 * each holder a ListingViewHolder, or the casts throw.
 */
package ui.listing.favorites

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.ItemDiffCallback
import app.form.DispatchClickListener
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.formatListingAddress
import com.bumptech.glide.formatBedsBathsSqft
import com.bumptech.glide.formatStartingPrice
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.base.extension.setBackgroundColorFilter
import com.mobile.whitelabel.databinding.ItemListListingBinding
import com.mobile.whitelabel.models.details.ListingItem
import com.tenantcloud.tenant.R
import favorites.ListingClickListener

class ListingAdapter(
    private val onFavoriteClick: (listingId: Int, favoriteId: Int) -> Unit,
    private val onItemClick: ListingClickListener,
) : BaseAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * Passing this adapter makes the differ send change notifications to it once a diff finishes,
     * so the list should change only through swap.
     */
    private val differ = AsyncListDiffer(this, ItemDiffCallback(28))

    /** The list shown now (the differ's current list). */
    val currentItems: List<Any> get() = differ.currentList

    /** Hands a new list to the differ, which diffs it off the main thread and then shows it. */
    fun swap(items: List<Any>) = differ.submitList(items)

    /**
     * The count comes from the same list that onBindViewHolder indexes, so a bound position is
     * always inside it.
     */
    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListingViewHolder).run {
            // The list is typed Any, so this cast throws a ClassCastException for any element that
            // is not a ListingItem.
            val item = differ.currentList[position] as ListingItem
            binding.run {
                // Each view is set on every bind because a recycled holder keeps whatever state
                // the previous item left.
                content.visibility = View.VISIBLE
                price.text = formatStartingPrice(item.minPrice, item.maxPrice)
                address.text = formatListingAddress(
                    item.addressOne,
                    item.city,
                    item.state,
                    item.zip
                )
                info.text = formatBedsBathsSqft(
                    item.minBedrooms,
                    item.minBathrooms,
                    item.minSquareFeet
                )

                // The ribbon shows only when both text and color are present; INVISIBLE rather
                // than GONE keeps its space in the layout.
                if (item.ribbonText != null && item.ribbonColor != null) {
                    ribbon.run {
                        visibility = View.VISIBLE
                        text = item.ribbonText
                        setBackgroundColorFilter(item.ribbonColor!!)
                    }
                } else ribbon.visibility = View.INVISIBLE
                // The images fade in over their placeholder.
                val transitionOptions = GenericTransitionOptions<Drawable>().transition(
                    DrawableCrossFadeFactory.Builder().build()
                )

                // The photo is center-cropped into propertyPhoto, with the placeholder drawable
                // shown until the image arrives.
                Glide
                    .with(rootAlias.context).load(item.pictureUrl)
                    .transition(transitionOptions)
                    .centerCrop()
                    .placeholder(R.drawable.ic_no_listing_image_placeholder)
                    .into(propertyPhoto)
                // Icon, progress and visibility are reset together so a recycled row never keeps a
                // spinner or a different icon.
                favoriteIcon.setImageResource(R.drawable.ic_favorite)
                progress.root.visibility = View.GONE
                favoriteIcon.visibility = View.VISIBLE

                // A new listener is built on every bind from the current holder, item and binding,
                // so it never refers to an earlier item.
                favoriteIcon.setOnClickListener(
                    DispatchClickListener(
                        holder,
                        item,
                        binding,
                        15
                    )
                )

                // The item is captured at bind time, so a tap reports the listing this row shows
                // now.
                rootAlias.setOnClickListener {
                    onItemClick.onListingClick(item)
                }
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListingViewHolder(
            ItemListListingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), onFavoriteClick, onItemClick
        )
    }

}
