/*
 * Each factory only wraps its arguments in the matching action object, with no checks or defaults.
 * @JvmStatic lets Java callers call the factories directly on the object, without going through
 * INSTANCE.
 */
package app.actions

import com.mobile.whitelabel.models.details.DetailsListing
import com.mobile.whitelabel.models.media.GalleryItems

/** The navigation actions of the listing details screen, one factory per action. */
object DetailsFragmentDirections {
    @JvmStatic
    fun actionGallery(mediaItems: GalleryItems) = ActionGallery(mediaItems)

    @JvmStatic
    fun actionToPolicies(details: DetailsListing) = ActionToPolicies(details)

    @JvmStatic
    fun actionToApplyNow(applicationId: Int) = ActionToApplyNow(applicationId)

    @JvmStatic
    fun actionToReportListing(uuid: String) = ActionToReportListing(uuid)

    /**
     * The arguments go to ActionToDetailsMessages in the same order. Swapping the two Booleans or
     * two of the Strings still compiles, but the values end up in the wrong fields.
     */
    @JvmStatic
    fun actionToDetailsMessages(
        phoneNumber: String,
        partnerListingId: String,
        landlordName: String,
        isSendMessage: Boolean,
        isToSyndicated: Boolean,
    ) = ActionToDetailsMessages(phoneNumber, partnerListingId, landlordName, isSendMessage, isToSyndicated)
}
