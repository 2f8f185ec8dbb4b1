package ui.listing.favorites

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.ItemDiffCallback
import app.dispatch4.DispatchingFunction
import app.form.DispatchClickListener
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.e_2
import com.mobile.whitelabel.base.adapters.BaseAdapter
import com.mobile.whitelabel.base.extension.setBackgroundColorFilter
import com.mobile.whitelabel.databinding.ItemListListingBinding
import com.mobile.whitelabel.models.details.ListingItem
import com.tenantcloud.tenant.R
import favorites.ListingClickListener
import transitions.TransitionFactory

class ListingAdapter(
    private val unFavorite: DispatchingFunction,
    private val onItemClick: ListingClickListener,
) : BaseAdapter() {

    /**
     * Diffs run off the main thread. currentList changes only when a result is dispatched, so the
     * item count and each bind read the same list.
     */
    private val differ = AsyncListDiffer(this, ItemDiffCallback(28))

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ListingViewHolder).run {
            // Every entry must be a ListingItem; anything else throws ClassCastException here.
            val item = differ.currentList[position] as ListingItem
            binding.run {
                // Rows are recycled, so visibility and icon state are reset on every bind rather
                // than assumed.
                content.visibility = View.VISIBLE
                price.text = e_2.m(item.minPrice, item.maxPrice)
                address.text = e_2.i(
                    item.addressOne,
                    item.city,
                    item.state,
                    item.zip
                )
                info.text = e_2.j(
                    item.minBedrooms,
                    item.minBathrooms,
                    item.minSquareFeet
                )

                // The ribbon needs both text and colour. INVISIBLE rather than GONE keeps its
                // layout space when it is hidden.
                if (item.ribbonText != null && item.ribbonColor != null) {
                    ribbon.run {
                        visibility = View.VISIBLE
                        text = item.ribbonText
                        setBackgroundColorFilter(item.ribbonColor!!)
                    }
                } else ribbon.visibility = View.INVISIBLE
                val transitionOptions = GenericTransitionOptions<Drawable>().transition(
                    TransitionFactory(5)
                )

                Glide
                    .with(rootAlias.context).load(item.pictureUrl)
                    .transition(transitionOptions)
                    .centerCrop()
                    .placeholder(R.drawable.ic_no_listing_image_placeholder)
                    .into(propertyPhoto)
                favoriteIcon.setImageResource(R.drawable.ic_favorite)
                progress.root.visibility = View.GONE
                favoriteIcon.visibility = View.VISIBLE

                // Listeners are set on every bind so they capture this item, not the one the
                // holder first showed.
                favoriteIcon.setOnClickListener(
                    DispatchClickListener(
                        holder,
                        item,
                        binding,
                        15
                    )
                )

                rootAlias.setOnClickListener {
                    onItemClick.onListingClick(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListingViewHolder(
            ItemListListingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), unFavorite, onItemClick
        )
    }

}
