/*
 * Describes a navigation along R.id.action_to_media that carries gallery items and a page index.
 * Each read of arguments builds a new Bundle with them under "mediaItems" and "currentPage".
 */
package app.maintenance.request

import android.os.Bundle
import android.os.Parcelable
import com.mobile.whitelabel.models.media.GalleryItems
import com.tenantcloud.tenant.R
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionToMedia(
    val mediaItems: GalleryItems,
    val currentPage: Int
) : NavDirections {
    override val actionId = R.id.action_to_media
    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(GalleryItems::class.java)) {
                putParcelable("mediaItems", this@ActionToMedia.mediaItems as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GalleryItems::class.java)) {
                putSerializable("mediaItems", this@ActionToMedia.mediaItems as Serializable)
            } else {
                throw UnsupportedOperationException(GalleryItems::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // currentPage is stored as given and is not checked against the number of items in
            // mediaItems.
            putInt("currentPage", this@ActionToMedia.currentPage)
        }
}
