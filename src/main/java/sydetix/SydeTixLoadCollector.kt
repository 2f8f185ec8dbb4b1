package sydetix

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.presentation.main.more.pb.main.SydeTixFragment
import gh0.i
import app.dispatch3.c

class SydeTixLoadCollector(private val fragment: SydeTixFragment) {
    /**
     * Searches with an empty query and hands every emitted paging result to a new state collector.
     */
    suspend operator fun invoke() {
        val viewModel = fragment.requireViewModel()
        // Paged results are cached in the view model's scope before being collected
        viewModel.sydeTixUseCase.search("").c(viewModel.viewModelScope)
            .i { SydeTixStateCollector(fragment)(it) }
    }
}
