package sydetix

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.presentation.main.more.pb.main.SydeTixFragment
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.mobile.whitelabel.models.pb.SydeTixChat
import kotlinx.coroutines.flow.collectLatest

class SydeTixLoadCollector(private val fragment: SydeTixFragment) {
    /**
     * Searches with an empty query and hands every emitted paging result to a new state collector.
     */
    suspend operator fun invoke() {
        val viewModel = fragment.requireViewModel()
        // Paged results are cached in the view model's scope before being collected
        // The board pages hold SydeTixChat items only.
        @Suppress("UNCHECKED_CAST")
        viewModel.sydeTixUseCase.search("").cachedIn(viewModel.viewModelScope)
            .collectLatest { SydeTixStateCollector(fragment)(it as PagingData<SydeTixChat>) }
    }
}
