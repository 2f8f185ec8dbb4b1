/*
 * Collects one stream for ViewSydeTixFragment and forwards each value to a SydeTixCollector.
 * Because collectLatest only returns when the stream ends or the calling coroutine is cancelled,
 * each id needs its own coroutine.
 */
package app.sydetix.view

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.paging2.SydeTixPagingSource
import com.mobile.whitelabel.presentation.main.more.pb.view.ViewSydeTixFragment
import kotlinx.coroutines.flow.collectLatest

// id picks the stream collected: 0 load states, 1 attachments, else comment pages
class SydeTixLoader(
    private val fragment: ViewSydeTixFragment,
    private val id: Int
) {
    suspend fun load() {
        when (id) {
            // A new collector is built for each emission; it keeps no state beyond fragment and
            // id, so this acts like reusing one.
            0 -> fragment.pagingAdapterLazy.value.loadStateFlow.collectLatest { SydeTixCollector(fragment, 0).handle(it) }
            1 -> fragment.requireViewModel().getFileList.collectLatest { SydeTixCollector(fragment, 1).handle(it) }
            else -> {
                val viewModel = fragment.requireViewModel()
                val idSydeTix = fragment.argsLazy.value.idSydeTix
                val repository = viewModel.listOfMessagesSydeTixUseCase.sydeTixRepository
                // Page size is 10. cachedIn keeps loaded pages in viewModelScope, so they last
                // until the view model is cleared.
                Pager(PagingConfig(10)) { SydeTixPagingSource(repository.apiService, idSydeTix) }
                    .flow
                    .cachedIn(viewModel.viewModelScope)
                    .collectLatest { SydeTixCollector(fragment, 2).handle(it) }
            }
        }
    }
}
