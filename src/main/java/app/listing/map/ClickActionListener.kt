package app.listing.map

import android.view.View
import com.mobile.whitelabel.models.mapbox.MarkerItemHorizontal
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import androidx.navigation.fragment.NavHostFragment
import app.navigation4.ActionToDetails

/**
 * Click listener shared by several screens; [kind] selects the action, [target] and [argument] are
 * its inputs. The kinds no app code builds any more stand in ClickActionListenerPending.kt.
 */
class ClickActionListener(
  @JvmField val kind: Int,
  @JvmField val target: Any,
  @JvmField val argument: Any,
) : View.OnClickListener {
  /**
   * Each kind expects its own types for target and argument, and a mismatched pair throws
   * ClassCastException on click. Any kind not listed throws.
   */
  override fun onClick(view: View?) {
    when (kind) {
      0 -> {
        val adapter = target as ListingMapDelegateAdapter
        val marker = argument as MarkerItemHorizontal
        val onClickItem = adapter.onClickItem
        val listingId = marker.listingId
        // Navigation uses the MapFragment held by the adapter's onClickItem, not the clicked view,
        // so that fragment must still be attached when the tap arrives.
        NavHostFragment.findNavController(onClickItem.target as MapFragment).navigate(ActionToDetails(listingId, 0, null, false))
      }
      else -> throw IllegalArgumentException("Unknown kind " + kind)
    }
  }
}
