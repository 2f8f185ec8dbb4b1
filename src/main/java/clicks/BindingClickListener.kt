package clicks

import android.view.View
import app.listing.map.ListingMapDelegateAdapter
import com.mobile.whitelabel.databinding.ItemListingBinding
import com.mobile.whitelabel.models.mapbox.MarkerItemHorizontal
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment

/**
 * A click on a bound row; [kind] picks what it does with [first], [second] and [third].
 * Kind 14: the favourite icon of a listing card on the search map (adapter, card binding, marker).
 */
class BindingClickListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            14 -> {
                val delegate = first as ListingMapDelegateAdapter
                val binding = second as ItemListingBinding
                val marker = third as MarkerItemHorizontal
                val fragment = delegate.onClickFavoriteUnFavorite.value as MapFragment
                // Signed out (the adapter follows the saved token): the sign-in screen opens and
                // the card keeps its state.
                if (!delegate.initialized) {
                    fragment.navigateToAuthScreen()
                    return
                }
                // The view tag tracks the favourite state shown on the card; the map updates the
                // icon when the server answers.
                val favoriteHelper = fragment.requireViewModel().favoriteHelper
                if (binding.favorite.tag == "unfavorite") {
                    binding.favorite.tag = "favorite"
                    favoriteHelper.addFavorite(marker.listingId)
                } else {
                    binding.favorite.tag = "unfavorite"
                    favoriteHelper.removeFavorite(marker.listingId, marker.favoriteId)
                }
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
