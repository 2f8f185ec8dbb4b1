/*
 * Placeholder rows for map markers whose listing is not loaded yet; isForViewType is the exact
 * complement of ListingMapDelegateAdapter's, so each marker matches just one of the two adapters.
 */
package app.listing.map

import com.mobile.whitelabel.base.delegateadapter.map.MapHorizontalViewBindingDelegateAdapter
import com.mobile.whitelabel.databinding.ItemListingHolderBinding
import com.mobile.whitelabel.models.mapbox.MarkerItemHorizontal
import functions.TriFunction

class ListingHolderDelegateAdapter(inflate: TriFunction<Any?, Any?, Any?, Any?>) :
    MapHorizontalViewBindingDelegateAdapter<MarkerItemHorizontal, ItemListingHolderBinding>(inflate) {
  /**
   * Keyed by listingId, the same key as the loaded row.
   */
  override fun MarkerItemHorizontal.getItemId(): Any = listingId

  override fun isForViewType(item: MarkerItemHorizontal): Boolean = !item.isLoaded

  override fun ItemListingHolderBinding.onBind(item: MarkerItemHorizontal) {
    // Nothing to bind for an item that is not loaded yet.
  }
}
