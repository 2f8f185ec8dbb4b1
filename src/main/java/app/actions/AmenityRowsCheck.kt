/*
 * Runnable that counts the rows one flow layout of the details fragment has laid out and compares
 * them with the amenity_row_limit integer resource. Type 0 checks the features holder and every
 * other type checks the amenities holder.
 */
package app.actions

import androidx.core.view.isVisible
import com.nex3z.flowlayout.rowsCount
import com.mobile.whitelabel.presentation.main.details.main.DetailsFragment
import com.tenantcloud.tenant.R

// Shows the "show all" button when the laid out rows exceed the row limit.
class AmenityRowsCheck(private val fragment: DetailsFragment, private val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                fragment.run {
                    // The test is strictly greater, so a row count equal to the limit leaves the
                    // button unchanged, and this check never hides the button.
                    if (requireBinding().featuresHolder.rowsCount > resources.getInteger(R.integer.amenity_row_limit)) {
                        requireBinding().allFeatures.isVisible = true
                    }
                }
            }
            else -> {
                fragment.run {
                    if (requireBinding().amenitiesHolder.rowsCount > resources.getInteger(R.integer.amenity_row_limit)) {
                        requireBinding().allAmenities.isVisible = true
                    }
                }
            }
        }
    }
}
