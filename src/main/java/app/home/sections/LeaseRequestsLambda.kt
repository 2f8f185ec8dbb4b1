package app.home.sections

import com.mobile.whitelabel.enums.HomeSectionsReadyState
import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import kotlin.collections.CollectionsKt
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
        CollectionsKt.B0(requests)
        viewModel.leaseRequestsFlow.emit(requests)
        // Marked ready only after the list is emitted, even when that list is empty.
        viewModel.leaseRequestsReadyState.update { HomeSectionsReadyState.READY }
    }
}
