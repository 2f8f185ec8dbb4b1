/*
 * Runs a leases-list callback chosen by the kind fixed at construction, so one class can serve
 * several actions. The search branch ignores its argument, while the lease branch reads it as the
 * lease id.
 */
package leases.list

import analytics.Analytics
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.presentation.main.rent.leases.LeasesFragment
import com.mobile.whitelabel.presentation.main.more.search.openSearch
import com.tenantcloud.tenant.R
import navigation.NavigationHelper
import rent.ActionToLeaseDetails

// Shared callback for the leases list; kind 0 opens search, any other kind opens a lease.
class LeasesLambda(val fragment: LeasesFragment, val kind: Int) : Function1<Any?, kotlin.Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                fragment.requireActivity().openSearch()
            }
            else -> {
                // The argument must be a String here, or the cast throws ClassCastException.
                val leaseId = it as String
                val viewModel = fragment.requireViewModel() as LeasesListViewModel
                // The view-lease event is tracked before navigation starts, through the analytics
                // held by the fragment's LeasesListViewModel.
                Analytics.trackEvent(viewModel.analytics, AnalyticsEventNames.TENANT_VIEWS_LEASE)
                val navDirections = ActionToLeaseDetails(leaseId)
                val navController = NavigationHelper.navController(fragment)
                navController.navigate(navDirections)
            }
        }
    }
}
