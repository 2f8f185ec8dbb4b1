/*
 * Handles each fee-request result of a flow. getListWithState gives a list and a ready state; a
 * present list is emitted on contactEvents, and feeState takes the state on every emission.
 */
package app.home.sections

import com.mobile.whitelabel.models.HomeRequests.FeeRequest
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.flow.FlowCollector

class SecondaryResListCollector(private val viewModel: HomeViewModel) : FlowCollector<Res<MutableList<FeeRequest>>> {
    override suspend fun emit(value:Res<MutableList<FeeRequest>>) {
        handleResult(value)
    }


    suspend fun handleResult(value: Res<MutableList<FeeRequest>>) {
        with(viewModel) {
            val homeRequestCurValue = homeRequests.value

            val (leasesFees, readyState) = getListWithState(
                value,
                homeRequestCurValue?.isEmpty() == true
            )

            // Unlike PrimaryResListCollector, this collector keeps no copy of the list it emits.
            if (leasesFees != null)
                contactEvents.emit(leasesFees)

            feeState.value = readyState
        }
    }
}
