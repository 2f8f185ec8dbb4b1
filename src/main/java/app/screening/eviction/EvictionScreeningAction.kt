/*
 * A callable that, when invoked, navigates away from a ScreeningEvictionFragment to a destination
 * chosen by the index fixed at construction.
 */
package app.screening.eviction

import com.mobile.whitelabel.enums.ScreeningProductTypes
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.eviction.ScreeningEvictionFragment
import com.tenantcloud.tenant.R
import screening2.ActionToAsurintDetails
import navigation.NavigationHelper

class EvictionScreeningAction(
    private val fragment: ScreeningEvictionFragment,
    private val actionIndex: Int
) : () -> Unit {

    override fun invoke() {
        // Index 0 opens the eviction records destination by id; any other value, including
        // negatives, navigates with ActionToAsurintDetails for EVICTION.
        when (actionIndex) {
            0 -> NavigationHelper.findNavController(fragment).navigate(R.id.action_to_eviction_asurint_records)
            else -> NavigationHelper.findNavController(fragment).navigate(
                ActionToAsurintDetails(
                    ScreeningProductTypes.EVICTION
                )
            )
        }
    }
}
