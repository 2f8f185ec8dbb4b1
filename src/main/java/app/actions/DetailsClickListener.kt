/*
 * Click listener for the details screen; its integer type picks what a click does. Type 0 opens
 * the listing's coordinates in a map app, type 1 opens the policies screen, and type 2 toggles the
 * favorite through authentication. Any other type expands or collapses the community amenities
 * list. Every click acts on the listing the listener was built with.
 */
package app.actions

import details.DetailsViewModel
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.extension.smoothScrollTo
import com.mobile.whitelabel.models.details.DetailsListing
import com.mobile.whitelabel.models.dialog.DialogDescription
import com.mobile.whitelabel.presentation.main.details.main.DetailsFragment
import com.tenantcloud.tenant.R
import app.events.launchWithErrorDialog

class DetailsClickListener(private val fragment: DetailsFragment, private val listing: DetailsListing, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.run {
                    // Coordinates are stored as longitude, latitude.
                    val uri = "https://www.google.com/maps/search/?api=1&query=${listing.coordinates[1]},${listing.coordinates[0]}"
                    val context: Context = requireActivity()
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(uri)
                    val description = DialogDescription(getString(R.string.error), getString(R.string.message_map_error), getString(R.string.ok))
                    // A chooser lets the user pick which app opens the map link. The launch runs
                    // inside launchWithErrorDialog, which is given the map error text.
                    val chooser = Intent.createChooser(intent, null)
                    launchWithErrorDialog(dialog, context, description, false) {
                        context.startActivity(chooser)
                    }
                    return
                }
            }
            1 -> {
                // The whole listing is passed as the navigation argument.
                fragment.findNavController().navigate(DetailsFragmentDirections.actionToPolicies(listing))
            }
            2 -> {
                fragment.run {
                    // launchAuth receives a type 5 DetailsAction and whether a token is stored.
                    fragment.eventHandler.launchAuth(
                        DetailsAction(fragment, listing, 5),
                        (requireViewModel() as DetailsViewModel).repository.hasToken()
                    )
                    return
                }
            }
            else -> {
                fragment.run {
                    // All amenity views are removed and re-added under the new maxRows. The
                    // button's current text decides the direction: only text equal to
                    // label_show_all_amenities expands the list.
                    requireBinding().amenitiesHolder.removeAllViews()
                    if (requireBinding().allAmenities.text == getString(R.string.label_show_all_amenities)) {
                        // Int.MAX_VALUE lifts the row limit entirely.
                        requireBinding().amenitiesHolder.maxRows = Int.MAX_VALUE
                        addCommunityAmenities(listing.communityCustomAmenities.orEmpty())
                        requireBinding().allAmenities.text = getString(R.string.label_show_less)
                    } else {
                        // On collapse the scroll first moves to propertyAmenitiesHolder. Then the
                        // limit from amenity_row_limit is restored before the views are re-added.
                        requireBinding().scroll.smoothScrollTo(requireBinding().propertyAmenitiesHolder)
                        requireBinding().amenitiesHolder.maxRows = resources.getInteger(R.integer.amenity_row_limit)
                        addCommunityAmenities(listing.communityCustomAmenities.orEmpty())
                        requireBinding().allAmenities.text = getString(R.string.label_show_all_amenities)
                    }
                    return
                }
            }
        }
    }
}
