/*
 * When invoked, navigates from the background screening fragment to a screen chosen by an integer
 * index. Because it is a function type, it can be passed wherever a no-argument callback is
 * expected.
 */
package app.screening.asurint2

import androidx.navigation.fragment.findNavController
import screening2.ActionToAsurintCriminalList
import screening2.ActionToAsurintDetails
import com.mobile.whitelabel.enums.ScreeningProductTypes
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.background.ScreeningAsurintBackgroundFragment

class IdentityCheckAction(
    private val backgroundFragment: ScreeningAsurintBackgroundFragment,
    private val screeningTypeIndex: Int,
) : () -> Unit {

    override fun invoke() {
        // Index 0 opens the criminal details screen; 1 to 3 open the criminal list with a fixed
        // search key; any other value, including a negative one, falls through to the global
        // sanctions list.
        when (screeningTypeIndex) {
            0 -> backgroundFragment.findNavController().navigate(
                ActionToAsurintDetails(ScreeningProductTypes.CRIMINAL)
            )

            1 -> backgroundFragment.findNavController().navigate(
                ActionToAsurintCriminalList(
                    "NATIONAL_EXPANDED_SEARCH"
                )
            )

            2 -> backgroundFragment.findNavController().navigate(
                ActionToAsurintCriminalList(
                    "CRIMINAL_REGIONS_SEARCH"
                )
            )

            3 -> backgroundFragment.findNavController().navigate(
                ActionToAsurintCriminalList(
                    "NATIONAL_SEX_OFFENDER_REGISTRY"
                )
            )
            else -> backgroundFragment.findNavController().navigate(
                ActionToAsurintCriminalList(
                    "GLOBAL_SANCTIONS"
                )
            )
        }
    }

}
