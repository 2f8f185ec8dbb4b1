/*
 * Loads leases and publishes only those whose status equals the ACTIVE filter value. refreshing is
 * set to whether any active lease remains. A failed load is still published as success, with an
 * empty list and refreshing false.
 */
package app.navigation.request

import kotlinx.coroutines.CoroutineScope
import com.mobile.whitelabel.enums.transations.FilterLeaseEnum
import com.mobile.whitelabel.models.Res

class LoadActiveLeasesTask(
    @JvmField val viewModel: MaintenanceRequestsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit = viewModel.leases.execute(Unit).fold(
        onSuccess = { leases ->
            val filterLeases = leases.filter { it.leaseStatus == FilterLeaseEnum.ACTIVE.value }
            viewModel.refreshing = filterLeases.isNotEmpty()
            viewModel.actionState.value = Res.SUCCESS(filterLeases)
        },
        onFailure = {
            viewModel.refreshing = false
            viewModel.actionState.value = Res.SUCCESS(emptyList<Any>())
        },
    )
}
