/*
 * Runs one of several details-screen actions for a listing when invoked as a no-argument function,
 * with the integer type choosing the branch. Every branch works through the fragment's members,
 * its navigation controller, or its DetailsViewModel, which is reached by casting
 * requireViewModel(). Some branches chain further work: type 1 can pass a new type 6 DetailsAction
 * to the fragment's event handler, and type 5 passes DetailsCallback instances of types 3 and 4 to
 * the rate-us handling.
 */
package app.actions

import details.DetailsViewModel
import android.view.View
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.enums.RateUsEvents
import com.mobile.whitelabel.models.details.DetailsListing
import com.mobile.whitelabel.models.media.GalleryItem
import com.mobile.whitelabel.models.media.GalleryItems
import com.mobile.whitelabel.presentation.main.details.main.DetailsFragment
import app.ratings.AppUtils
import app.events.dialPhoneWithFallback
import app.events.openUrlInBrowser
import java.util.UUID

class DetailsAction(private val listing: DetailsListing, private val fragment: DetailsFragment, private val type: Int) : () -> Unit {

    /**
     * Takes the fragment first and only reorders the arguments, so both constructors build the
     * same action.
     */
    constructor(fragment: DetailsFragment, listing: DetailsListing, type: Int) : this(listing, fragment, type)

    override fun invoke() {
        when (type) {
            0 -> {
                fragment.run {
                    findNavController().navigate(
                        DetailsFragmentDirections.actionGallery(
                            GalleryItems().apply {
                                // Each media item becomes a GalleryItem. An item without an id
                                // gets the string of a random UUID's hash, so that id differs on
                                // every navigation.
                                addAll(listing.mediaItems.map {
                                    GalleryItem(
                                        it.mediaItemId ?: UUID.randomUUID().hashCode().toString(),
                                        it.resolveMediaType(),
                                        it.url,
                                        it.mediumUrl,
                                        it.smallUrl
                                    )
                                })
                            })
                    )
                }
            }
            1 -> {
                fragment.run {
                    // Partner "r" opens an application page in the browser, built from the partner
                    // property id and listing id. Partner "tc" goes through launchAuth, which is
                    // told whether a token is stored. Any other partnerId, including null, does
                    // nothing.
                    if (listing.partnerId == "r") {
                        val uri =
                            "https://app.partner.example/#/0/tenant/applications/apply/${listing.partnerPropertyId}/${listing.listingId}"
                        openUrlInBrowser(requireContext(), uri, dialog)
                    } else if (listing.partnerId == "tc") {
                        this.eventHandler.launchAuth(
                            DetailsAction(this, listing, 6),
                            (requireViewModel() as DetailsViewModel).repository.hasToken()
                        )
                    }
                }
            }
            2 -> {
                fragment.run { startApplication(listing) }
            }
            3 -> {
                fragment.run {
                    // A null contactPhone is passed as an empty string.
                    dialPhoneWithFallback(requireActivity(), listing.contactPhone.orEmpty(), dialog)
                }
            }
            4 -> {
                fragment.run {
                    // contactPhone and contactName here are members of the fragment, not fields of
                    // the listing.
                    findNavController().navigate(
                        DetailsFragmentDirections.actionToDetailsMessages(
                            contactPhone, listing.listingId.toString(), contactName, true, true
                        )
                    )
                }
            }
            5 ->
                fragment.run {
                    // Show progress in place of the favorite button while the change is saved.
                    requireBinding().favorite.visibility = View.INVISIBLE
                    requireBinding().progress.root.visibility = View.VISIBLE
                    // Toggles the favorite. A listing already marked favorite is unobserved by its
                    // stored favoriteId. Otherwise it is added, and its location text is observed.
                    // That text joins only the non-null parts, so country "US", state null and
                    // city "Austin" give "US, Austin". The progress shown above is swapped back
                    // for the button by DetailsCallback type 0.
                    if ((requireViewModel() as DetailsViewModel).isFavorite) {
                        (requireViewModel() as DetailsViewModel).favoritesManager.unObserveFavorite(
                            listingId,
                            (requireViewModel() as DetailsViewModel).favoriteId
                        )
                    } else {
                        (requireViewModel() as DetailsViewModel).favoritesManager.addFavorite(listingId)

                        (requireViewModel() as DetailsViewModel).favoritesManager.observeLocation(
                            listingId,
                            listOfNotNull(listing.country, listing.state, listing.city).joinToString(", ")
                        )
                        // DetailsCallback type 3 starts in-app review, and type 4 saves the
                        // rate-us data back through the view model.
                        AppUtils.handleRateUsEvent(
                            RateUsEvents.FAVOURITE_LISTING_RATE,
                            (requireViewModel() as DetailsViewModel).repository.getRateUsData(),
                            DetailsCallback(fragment, 3),
                            DetailsCallback(fragment, 4)
                        )
                    }
                }
            else -> {
                fragment.run {
                    // Without a numeric partnerListingId nothing happens, not even progress.
                    listing.partnerListingIdAsInt()?.let {
                        // DetailsCallback type 7 calls stopProgress when it handles a result, for
                        // success and error alike.
                        startProgress()
                        (requireViewModel() as DetailsViewModel).applyNow(it)
                    }
                }
            }
        }
    }
}
