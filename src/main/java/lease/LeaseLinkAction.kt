package lease

import androidx.fragment.app.Fragment
import navigation.NavigationHelper
import rent.ActionToLeaseDetails

/**
 * A tap on a lease link. Kind 1: [target] is the fragment showing the link and [leaseId] the
 * lease, whose details open.
 */
class LeaseLinkAction(private val kind: Int, private val target: Any?, private val leaseId: Any?) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> NavigationHelper.navController(target as Fragment).navigate(ActionToLeaseDetails(leaseId.toString()))
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
