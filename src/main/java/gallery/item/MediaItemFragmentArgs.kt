/*
 * Holds the navigation arguments for the media item screen, which are the gallery items and the
 * page to open, and rebuilds them from a Bundle.
 */
package gallery.item

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mobile.whitelabel.models.media.GalleryItems
import java.io.Serializable

data class MediaItemFragmentArgs(
    val mediaItems: GalleryItems,
    val currentPage: Int,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MediaItemFragmentArgs {
            // Uses this class's class loader so that the stored GalleryItems object can be
            // unmarshalled.
            bundle.classLoader = MediaItemFragmentArgs::class.java.classLoader
            val __mediaItems: GalleryItems?
            if (bundle.containsKey("mediaItems")) {
                // Only Parcelable or Serializable types can be read back here; any other type
                // throws.
                if (Parcelable::class.java.isAssignableFrom(GalleryItems::class.java) || Serializable::class.java.isAssignableFrom(GalleryItems::class.java)) {
                    __mediaItems = bundle.get("mediaItems") as GalleryItems?
                } else {
                    throw UnsupportedOperationException(GalleryItems::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__mediaItems == null) {
                    throw IllegalArgumentException("Argument \"mediaItems\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mediaItems\" is missing and does not have an android:defaultValue")
            }
            // currentPage is also required; the key check matters because getInt would otherwise
            // quietly return 0 for a missing key.
            if (bundle.containsKey("currentPage")) {
                val __currentPage = bundle.getInt("currentPage")
                return MediaItemFragmentArgs(__mediaItems, __currentPage)
            } else {
                throw IllegalArgumentException("Required argument \"currentPage\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
