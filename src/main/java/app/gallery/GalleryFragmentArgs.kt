/*
 * Rebuilds the gallery screen's arguments from a Bundle. It throws when the mediaItems key is
 * missing, when GalleryItems can't be stored in a Bundle, or when the stored value is null.
 */
package app.gallery

import android.os.Bundle
import android.os.Parcelable
import arguments.ArgumentsChecker
import com.mobile.whitelabel.models.media.GalleryItems
import java.io.Serializable
import androidx.navigation.NavArgs

data class GalleryFragmentArgs(
    val mediaItems: GalleryItems
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryFragmentArgs {
            if (!ArgumentsChecker.hasArgument(bundle, "bundle", GalleryFragmentArgs::class.java, "mediaItems")) {
                throw IllegalArgumentException("Required argument \"mediaItems\" is missing and does not have an android:defaultValue")
            }
            // This tests the class, not the value, so it fails the same way for every bundle if
            // GalleryItems implements neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(GalleryItems::class.java) && !Serializable::class.java.isAssignableFrom(
                    GalleryItems::class.java
                )
            ) {
                throw UnsupportedOperationException(GalleryItems::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored value of another type throws ClassCastException here, while null passes the
            // cast and is rejected below.
            val mediaItems = bundle.get("mediaItems") as GalleryItems?
            if (mediaItems == null) {
                throw IllegalArgumentException("Argument \"mediaItems\" is marked as non-null but was passed a null value.")
            }
            return GalleryFragmentArgs(mediaItems)
        }
    }
}
