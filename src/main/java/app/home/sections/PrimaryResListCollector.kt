/*
 * Handles each connection-request result of a flow. getListWithState turns the result into a list
 * and a ready state. If a list is present, it is copied into pendingLeases and emitted on
 * maintenanceEvents, and leasesState takes the state on every emission.
 */
package app.home.sections

import com.mobile.whitelabel.models.HomeRequests.ConnectionRequest
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.flow.FlowCollector

class PrimaryResListCollector(private val viewModel: HomeViewModel) : FlowCollector<Res<MutableList<ConnectionRequest>>> {
    override suspend fun emit(value:Res<MutableList<ConnectionRequest>>) {
        handleResult(value)
    }


    suspend fun handleResult(value: Res<MutableList<ConnectionRequest>>) {
        with(viewModel) {
            val homeRequestCurValue = homeRequests.value
            // The flag is true only when homeRequests holds a non-null, empty list; a null value
            // counts as false.
            val (leasesMaintenance, readyState) = getListWithState(
                value,
                homeRequestCurValue?.isEmpty() == true
            )

            if (leasesMaintenance != null) {
                pendingLeases = leasesMaintenance.toList()
                maintenanceEvents.emit(leasesMaintenance)
            }
            leasesState.value = readyState
        }
    }
}
