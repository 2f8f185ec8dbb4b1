/*
 * Handles both outcomes of an image load. Kind 0 expects first to be a MarkerItemHorizontal and
 * second its ItemListingBinding; other kinds expect a ProgressBar and a LinearLayout, and a wrong
 * pair throws ClassCastException.
 */
package app.listing.map

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.mobile.whitelabel.base.extension.setBackgroundColorFilter
import com.mobile.whitelabel.databinding.ItemListingBinding
import com.mobile.whitelabel.models.mapbox.MarkerItemHorizontal
import images.ImageCallback

/** Image load callback; [kind] 0 shows the listing ribbon, any other kind toggles a progress bar and a fallback layout. */
class ListingImageCallback2(
  @JvmField val kind: Int,
  @JvmField val first: Any,
  @JvmField val second: Any,
) : ImageCallback<Drawable> {
  override fun onResourceReady(drawable: Drawable?) {
    when (kind) {
      0 -> {
        val binding = second as ItemListingBinding
        val marker = first as MarkerItemHorizontal
        // The ribbon shows only when both text and color are set; a marker with just one of them
        // gets it hidden.
        if (marker.ribbonText != null && marker.ribbonColor != null) {
          val ribbon: TextView = binding.ribbon
          ribbon.visibility = View.VISIBLE
          ribbon.text = marker.ribbonText
          ribbon.setBackgroundColorFilter(marker.ribbonColor)
        } else {
          val ribbon: View = binding.ribbon
          ribbon.visibility = View.GONE
        }
      }
      else -> {
        (first as ProgressBar).visibility = View.GONE
        (second as LinearLayout).visibility = View.GONE
      }
    }
  }

  /**
   * Always returns false. Kind 0 leaves the ribbon as onBind set it, hidden; other kinds hide the
   * spinner but show the fallback layout.
   */
  override fun onLoadFailed(): Boolean {
    when (kind) {
      0 -> return false
      else -> {
        (first as ProgressBar).visibility = View.GONE
        (second as LinearLayout).visibility = View.VISIBLE
        return false
      }
    }
  }
}
