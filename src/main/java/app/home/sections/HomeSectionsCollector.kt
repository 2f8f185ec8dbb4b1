/*
 * Turns each screening-request result into an optional list for invitationEvents and a new
 * screenState. Whether homeRequests currently holds an empty list decides part of that outcome.
 */
package app.home.sections

import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Passes each [Res] on to the home sections flow and updates the sections ready state.
 */
class HomeSectionsCollector(val viewModel: HomeViewModel) : FlowCollector<Res<MutableList<HomeRequests.ScreeningRequest>>> {
    override suspend fun emit(value: Res<MutableList<HomeRequests.ScreeningRequest>>) {
        val sections = viewModel.homeRequests.value
        // A null homeRequests value counts as not empty, so the flag is true only for a present,
        // empty list.
        val listWithState = getListWithState(value, sections != null && sections.isEmpty())
        val list = listWithState.first
        if (list != null) {
            viewModel.invitationEvents.emit(list)
        }
        viewModel.screenState.update { listWithState.second }
    }
}
