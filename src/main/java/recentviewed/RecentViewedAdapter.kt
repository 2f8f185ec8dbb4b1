package recentviewed

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.data.RecentView
import com.bumptech.glide.Glide
import com.bumptech.glide.formatListingAddress
import com.bumptech.glide.formatBedsBathsSqft
import com.bumptech.glide.formatStartingPrice
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.databinding.ItemListingBinding
import com.mobile.whitelabel.databinding.ItemListingExploreBinding
import com.mobile.whitelabel.databinding.LayoutListingItemBinding
import com.tenantcloud.tenant.R

/**
 * The home search's recently viewed listings (newest first). How many there are picks the card:
 * one listing shows as a big card, two as sibling cards side by side, three or more as small
 * cards. [onListChanged] hears the new count when the state collector says the list changed.
 */
class RecentViewedAdapter(
    siblings: AdapterDelegate<List<Any>>,
    bigCards: AdapterDelegate<List<Any>>,
    smallCards: AdapterDelegate<List<Any>>,
    private val onListChanged: (Int) -> Unit,
) : ListDelegationAdapter<List<Any>>(siblings, bigCards, smallCards) {

    /** The size and the favourite count of the list last shown (the state collector's record). */
    var lastSize: Int = 0
    var lastCount: Int = 0

    init {
        items = emptyList()
    }

    /**
     * A new list (the state collector sets one on each change of the recent views or favourites)
     * binds again the cards whose listing changed, e.g. its favourite mark, as a list diff does.
     */
    override fun setItems(items: List<Any>?) {
        val old = this.items.orEmpty()
        super.setItems(items)
        val new = items.orEmpty()
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = (old[oldItemPosition] as RecentView).listingId == (new[newItemPosition] as RecentView).listingId
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition] == new[newItemPosition]
        }).dispatchUpdatesTo(this)
    }

    /** The list changed in a way that moves the cards: everything is bound again. */
    fun onListChanged() {
        notifyDataSetChanged()
        onListChanged(items.orEmpty().size)
    }

    /** Drops the listing at [position] (a favourite change that failed on the server). */
    fun removeItem(position: Int) {
        val current = items.orEmpty()
        if (position !in current.indices) return
        items = current.toMutableList().also { it.removeAt(position) }
        notifyItemRemoved(position)
    }

    /** Binds the card of [listingId] again after its favourite mark changed. */
    fun onFavoriteChanged(listingId: Int) {
        val position = items.orEmpty().indexOfFirst { (it as RecentView).listingId == listingId }
        if (position >= 0) notifyItemChanged(position)
    }
}

private fun ImageView.showFavorite(item: RecentView) {
    setImageResource(if (item.favoriteId != null) R.drawable.ic_favorite else R.drawable.ic_unfavorite)
}

private fun TextView.showRibbon(item: RecentView) {
    visibility = if (item.ribbonText.isNullOrEmpty()) View.GONE else View.VISIBLE
    text = item.ribbonText
    item.ribbonColor?.let { color -> runCatching { Color.parseColor(color) }.onSuccess { setBackgroundColor(it) } }
}

private fun ImageView.showPhoto(item: RecentView) {
    Glide.with(this).load(item.imageUrl).into(this)
}

private fun priceOf(item: RecentView) = formatStartingPrice(item.minPrice, item.maxPrice)
private fun addressOf(item: RecentView) = formatListingAddress(item.addressOne, item.city, item.state, item.zip)
private fun infoOf(item: RecentView) = formatBedsBathsSqft(item.minBedrooms, item.minBathrooms, item.minSquareFeet)

/** Two recently viewed listings: half-width cards with the favourite mark, which takes it off. */
fun siblingListingDelegate(
    unFavorite: (RecentView) -> Unit,
    onItemClick: (RecentView) -> Unit,
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<RecentView, Any, ItemListingExploreBinding>(
        { inflater, parent -> ItemListingExploreBinding.inflate(inflater, parent, false) },
        on = { item, items, _ -> item is RecentView && items.size == 2 },
    ) {
        binding.root.setOnClickListener { onItemClick(item) }
        binding.favorite.setOnClickListener { unFavorite(item) }
        bind {
            binding.price.text = priceOf(item)
            binding.address.text = addressOf(item)
            binding.info.text = infoOf(item)
            binding.ribbon.showRibbon(item)
            binding.favorite.showFavorite(item)
            binding.imageView.showPhoto(item)
            binding.progress.root.visibility = View.GONE
        }
    }

/** A single recently viewed listing: a full-width card with the favourite mark. */
fun bigCardListingDelegate(
    favorite: (RecentView) -> Unit,
    onItemClick: (RecentView) -> Unit,
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<RecentView, Any, ItemListingBinding>(
        { inflater, parent -> ItemListingBinding.inflate(inflater, parent, false) },
        on = { item, items, _ -> item is RecentView && items.size == 1 },
    ) {
        binding.root.setOnClickListener { onItemClick(item) }
        binding.favorite.setOnClickListener { favorite(item) }
        bind {
            binding.price.text = priceOf(item)
            binding.address.text = addressOf(item)
            binding.info.text = infoOf(item)
            binding.ribbon.showRibbon(item)
            binding.favorite.showFavorite(item)
            binding.imageView.showPhoto(item)
            binding.progress.root.visibility = View.GONE
        }
    }

/** Three or more recently viewed listings: small cards, opened by a click. */
fun smallCardListingDelegate(
    onItemClick: (RecentView) -> Unit,
): AdapterDelegate<List<Any>> =
    adapterDelegateViewBinding<RecentView, Any, LayoutListingItemBinding>(
        { inflater, parent -> LayoutListingItemBinding.inflate(inflater, parent, false) },
        on = { item, items, _ -> item is RecentView && items.size > 2 },
    ) {
        binding.root.setOnClickListener { onItemClick(item) }
        binding.viewListing.setOnClickListener { onItemClick(item) }
        bind {
            binding.price.text = priceOf(item)
            binding.address.text = addressOf(item)
            binding.info.text = infoOf(item)
            binding.propertyPhoto.showPhoto(item)
        }
    }
