/*
 * Collects home request results, turning each one into an optional list emitted to the view
 * model's utility events and a state written to its utility state.
 */
package app.home.sections

import com.mobile.whitelabel.models.HomeRequests
import com.mobile.whitelabel.enums.HomeSectionsReadyState
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LanvoZoRequestsCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<Res<MutableList<HomeRequests.LanvoZoRequest>>> {
    override suspend fun emit(value: Res<MutableList<HomeRequests.LanvoZoRequest>>) {
        collectSections(value)
    }

    suspend fun collectSections(res: Res<MutableList<HomeRequests.LanvoZoRequest>>) {
        // The flag is true only when homeRequests holds an empty collection; null yields false.
        val (sectionList, state) = getListWithState(
            res, viewModel.homeRequests.value?.isEmpty() ?: false
        )

        // A null list emits nothing, but the state below is still updated.
        sectionList?.let { viewModel.utilityEvents.emit(it) }

        viewModel.utilityState.update { state }
    }
}
