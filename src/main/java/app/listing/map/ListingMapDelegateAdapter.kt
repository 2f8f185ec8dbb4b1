/*
 * Binds markers whose listing is loaded into ItemListingBinding rows, while
 * ListingHolderDelegateAdapter takes the unloaded ones. Each bind resets the row, fills its texts,
 * starts a Glide image load whose callback settles the ribbon, and sets click listeners; the row
 * click runs ClickActionListener kind 0, which navigates to the listing details through the
 * MapFragment held in onClickItem. The login preference is observed from construction on to keep
 * initialized current.
 */
package app.listing.map

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import clicks.BindingClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.formatListingAddress
import com.bumptech.glide.formatBedsBathsSqft
import com.bumptech.glide.formatStartingPrice
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.mobile.whitelabel.base.delegateadapter.map.MapHorizontalViewBindingDelegateAdapter
import com.mobile.whitelabel.databinding.ItemListingBinding
import com.mobile.whitelabel.models.mapbox.MarkerItemHorizontal
import com.tenantcloud.tenant.R
import app.feature.PolymorphicWrapper
import app.internal.MultiHandler
import preference.PrefFlow

class ListingMapDelegateAdapter(
  context: FragmentActivity,
  @JvmField val lifecycleOwner: LifecycleOwner,
  @JvmField val isUserLogged: PrefFlow<String?>,
  @JvmField val onClickFavoriteUnFavorite: PolymorphicWrapper,
  @JvmField val onClickItem: MultiHandler,
) : MapHorizontalViewBindingDelegateAdapter<MarkerItemHorizontal, ItemListingBinding>(ItemListingInflater.INSTANCE) {
  @JvmField
  var initialized: Boolean = false

  init {
    // The adapter follows the login state: signed in while a token is saved.
    isUserLogged.observe(lifecycleOwner) { initialized = !it.isNullOrEmpty() }
  }

  @JvmField
  val context: Context = context

  override fun MarkerItemHorizontal.getItemId(): Any = listingId

  /**
   * Only loaded markers bind here; unloaded ones match the placeholder adapter.
   */
  override fun isForViewType(item: MarkerItemHorizontal): Boolean = item.isLoaded

  override fun ItemListingBinding.onBind(item: MarkerItemHorizontal) {
    // Hidden until the image callback decides, so a recycled row never shows the previous
    // listing's ribbon while the new image loads.
    val ribbonView: View = ribbon
    ribbonView.visibility = View.GONE
    val favoriteView: ImageView = favorite
    val unfavoriteTag = "unfavorite"
    favoriteView.tag = "unfavorite"
    price.text = formatStartingPrice(item.minPrice, item.maxPrice)
    address.text = formatListingAddress(item.addressOne, item.city, item.state, item.zip)
    val minBedrooms = item.minBedrooms
    val minSquareFeet = item.minSquareFeet
    info.text = formatBedsBathsSqft(minBedrooms, item.minBathrooms, minSquareFeet)
    // The first media item's small image, unless the list is known to be empty
    val imageUrl = if (item.mediaItems?.isEmpty() == true) null else item.mediaItems?.get(0)?.smallUrl
    val request = Glide.with(context).load(imageUrl)
    // Kind 0 gives the callback the item and this binding, which it uses to show the ribbon once
    // the image is ready.
    request.transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.ic_apartment_placeholder).listener(ListingImageCallback2(0, item, this)).into(imageView)
    favoriteView.setImageResource(if (item.isFavorite) R.drawable.ic_favorite else R.drawable.ic_unfavorite)
    val overlayRoot: View = progress.root
    // Resets the progress overlay to invisible and the favorite icon to opaque, so state from a
    // previous bind does not carry over.
    overlayRoot.alpha = 0.0f
    favoriteView.alpha = 1.0f
    // The tag mirrors isFavorite, replacing the default set above.
    favoriteView.tag = if (item.isFavorite) "favorite" else unfavoriteTag
    favoriteView.setOnClickListener(BindingClickListener(this@ListingMapDelegateAdapter, this, item, 14))
    rootAlias.setOnClickListener(ClickActionListener(0, this@ListingMapDelegateAdapter, item))
  }
}
