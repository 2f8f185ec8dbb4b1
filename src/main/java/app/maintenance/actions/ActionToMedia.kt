/*
 * Builds the navigation directions for the media screen. Each read of arguments makes a new Bundle
 * with the gallery items under "mediaItems" and the page index under "currentPage". The items are
 * stored as Parcelable if their class implements it, else as Serializable.
 */
package app.maintenance.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mobile.whitelabel.models.media.GalleryItems
import com.tenantcloud.tenant.R
import java.io.Serializable

data class ActionToMedia (

    val mediaItems: GalleryItems,

    val currentPage: Int

) : NavDirections {

    override val actionId = R.id.action_to_media

    override val arguments: Bundle
        get() = Bundle().apply {

            when {

                Parcelable::class.java.isAssignableFrom(GalleryItems::class.java) ->

                    putParcelable("mediaItems", mediaItems as Parcelable)

                Serializable::class.java.isAssignableFrom(GalleryItems::class.java) ->

                    putSerializable("mediaItems", mediaItems as Serializable)

                else ->

                    throw UnsupportedOperationException("${GalleryItems::class.java.name} must implement Parcelable or Serializable or must be an Enum.")

            }

            // Written after the items whichever branch stored them; when the else branch throws,
            // no Bundle is returned.
            putInt("currentPage", currentPage)

        }

}
