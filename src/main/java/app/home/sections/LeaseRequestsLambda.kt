package app.home.sections

import com.mobile.whitelabel.enums.HomeSectionsReadyState
import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Maps the leases to utility requests, emits them and marks the lease requests as ready.
 */
class LeaseRequestsLambda(
    val leases: ArrayList<Lease>,
    val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val requests = ArrayList<HomeRequests.UtilityRequest>()
        for (lease in leases) {
            // Leases that map to no request are dropped.
            val request = lease.toUtilityRequest()
            if (request != null) {
                requests.add(request)
            }
        }
        // A copy of the list (the stdlib call under its short name); the copy is not kept.
        requests.toList()
        viewModel.rentEvents.emit(requests)
        // Marked ready only after the list is emitted, even when that list is empty.
        viewModel.rentState.update { HomeSectionsReadyState.READY }
    }
}
