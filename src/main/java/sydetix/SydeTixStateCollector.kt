/*
 * Feeds a page of SydeTixChat items to the fragment's paging adapter, then follows that adapter's
 * load states. The PagingData overload clears a swipe refresh or starts progress, submits the data
 * and reattaches the adapter with a footer; the CombinedLoadStates overload then updates the view
 * or stops progress by refresh state.
 */
package sydetix

import com.mobile.whitelabel.presentation.main.more.pb.main.SydeTixFragment
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.mobile.whitelabel.models.pb.SydeTixChat
import kotlinx.coroutines.flow.collectLatest
import loadstate.PagingLoadStateAdapter

class SydeTixStateCollector(
    private val fragment: SydeTixFragment
) {

    suspend operator fun invoke(loadStates: PagingData<SydeTixChat>) {
        fragment.requireBinding().swipeToRefresh.apply {
            // A running swipe refresh is only cleared; progress starts just when no swipe refresh
            // is showing.
            if (isRefreshing) isRefreshing = false else fragment.startProgress()
        }
        fragment.adapter.submitData(fragment.viewLifecycleOwner.lifecycle, loadStates)

        // The adapter is set again on every submission, each time wrapped with a new load-state
        // footer.
        fragment.requireBinding().recyclerView.adapter =
            fragment.adapter.withLoadStateFooter(PagingLoadStateAdapter())

        // Each load-state change from the adapter goes to the CombinedLoadStates overload below, which updates
        // the view state or stops progress.
        fragment.collectFlowSafely { fragment.adapter.loadStateFlow.collectLatest { invoke(it) } }
    }

    suspend operator fun invoke(event: CombinedLoadStates) {
        // A Loading refresh state falls to the empty branch and changes nothing.
        when (event.refresh) {
            is LoadState.NotLoading -> fragment.updateViewState()
            is LoadState.Error -> fragment.stopProgress()
            else -> {}
        }
    }
}
