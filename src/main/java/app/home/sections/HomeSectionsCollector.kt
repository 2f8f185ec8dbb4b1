package app.home.sections

import com.mobile.whitelabel.base.extension.getListWithState
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Passes each [Res] on to the home sections flow and updates the sections ready state.
 */
class HomeSectionsCollector(val viewModel: HomeViewModel) : FlowCollector<Res> {
    override suspend fun emit(value: Res) {
        val sections = viewModel.homeSectionsState.value
        // Passes true only for a loaded but empty list; a null state passes false.
        val listWithState = value.getListWithState(sections != null && sections.isEmpty())
        val list = listWithState.first
        if (list != null) {
            // A null list emits nothing, but readiness still updates.
            viewModel.homeSectionsFlow.emit(list)
        }
        viewModel.homeSectionsReadyState.update { listWithState.second }
    }
}
