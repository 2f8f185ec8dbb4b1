/*
 * Receives flow emissions as results holding invitation-to-apply requests and pushes them into the
 * view model. getListWithState pairs an optional request list with a state; a list, when present,
 * becomes pendingContacts and is emitted on leaseEvents, and the state always replaces
 * contactsState.
 */
package app.home.sections

import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.flow.FlowCollector

class InvitationToApplyRequestsCollector(val viewModel: HomeViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The element type is erased, so only the Res wrapper is checked at runtime.
        updateSections(value as Res<MutableList<HomeRequests.InvitationToApplyRequest>>)
    }

    suspend fun updateSections(res: Res<MutableList<HomeRequests.InvitationToApplyRequest>>) {
        val currentPropertyRequests = viewModel.homeRequests.value
        // A null homeRequests value counts as not empty, so this is false.
        val hasNoRequests = currentPropertyRequests != null && currentPropertyRequests.isEmpty()
        val result = getListWithState(res, hasNoRequests)
        val propertyRequests = result.first
        if (propertyRequests != null) {
            // toList takes a separate snapshot, so later changes to the mutable list don't reach
            // pendingContacts.
            viewModel.pendingContacts = propertyRequests.toList()
            viewModel.leaseEvents.emit(propertyRequests)
        }
        val stateFlow = viewModel.contactsState
        // retry until the new state is swapped in
        do {
            // The new state doesn't depend on current; the loop only retries when another writer
            // changes the value between the read and the swap.
            val current = stateFlow.value
        } while (!stateFlow.compareAndSet(current, result.second))
    }
}
