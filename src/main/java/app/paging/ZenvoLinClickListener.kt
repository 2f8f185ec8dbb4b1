/*
 * Click listener holding a fragment and a fixed mode. Mode 0 closes the screen; any other mode
 * builds an edit action from the fragment's arguments and view model data, then navigates with it.
 */
package app.paging

import android.view.View
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.presentation.main.more.utilities.view.ZenvoLinViewFragment

/** Click handler for the utility profit view; any mode but 0 opens the edit screen. */
class ZenvoLinClickListener(
    private val fragment: ZenvoLinViewFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> fragment.closeScreen()
            else -> {
                val nav = fragment.findNavController()
                val utilityItemId = fragment.args.utilityItemId
                // If the item or its active provider is not found, the id becomes an empty string
                // rather than null, so navigation still goes ahead.
                val providerId =
                    fragment.requireViewModel()
                        .findUtilityItem(fragment.args.utilityItemId)
                        ?.resolvedActiveProvider
                        ?.id
                        .orEmpty()
                val leaseId = fragment.args.leaseId
                nav.navigate(ActionToEditZenvoLin(utilityItemId, leaseId, providerId))
            }
        }
    }
}
