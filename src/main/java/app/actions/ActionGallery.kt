/*
 * Describes navigation to the gallery destination and passes the gallery items as its one bundle
 * argument.
 */
package app.actions

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.models.media.GalleryItems
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionGallery(val mediaItems: GalleryItems) : NavDirections {
    override val actionId get() = R.id.action_gallery

    /**
     * A new Bundle is built on each access. The check looks at the GalleryItems class, not the
     * instance: Parcelable is tried first, then Serializable, and otherwise an
     * UnsupportedOperationException is thrown.
     */
    override val arguments get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(GalleryItems::class.java)) {
            putParcelable("mediaItems", mediaItems as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GalleryItems::class.java)) {
            putSerializable("mediaItems", mediaItems as Serializable)
        } else {
            throw UnsupportedOperationException("${GalleryItems::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
