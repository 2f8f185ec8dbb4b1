/*
 * Describes navigation from the gallery to one item. It carries the items and the page to open
 * under the keys mediaItems and currentPage.
 */
package app.gallery

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.models.media.GalleryItems
import com.tenantcloud.tenant.R
import java.io.Serializable
import androidx.navigation.NavDirections

data class GalleryToItemAction(
    val mediaItems: GalleryItems,
    val currentPage: Int,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_to_item

    /**
     * Builds a new Bundle on every read.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is checked before Serializable, so a type that implements both is stored
            // as Parcelable. A type that implements neither throws each time arguments is read.
            if (Parcelable::class.java.isAssignableFrom(GalleryItems::class.java)) {
                bundle.putParcelable("mediaItems", this.mediaItems as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GalleryItems::class.java)) {
                bundle.putSerializable("mediaItems", this.mediaItems as Serializable)
            } else {
                throw UnsupportedOperationException(GalleryItems::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putInt("currentPage", this.currentPage)
            return bundle
        }

    override fun toString(): String =
        "ActionToItem(mediaItems=" + mediaItems + ", currentPage=" + currentPage + ")"
}
