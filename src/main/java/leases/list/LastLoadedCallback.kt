package leases.list

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.mobile.whitelabel.presentation.main.rent.leases.LeasesFragment

/**
 * Each load state of the leases list: the pull-to-refresh spinner stops once a refresh ends, the
 * view model's screen state follows, and a failed first page shows its error.
 */
fun lastLoadedCallback(fragment: LeasesFragment, loadStates: CombinedLoadStates) {
    val viewModel = fragment.requireViewModel()
    val refresh = loadStates.refresh
    if (refresh !is LoadState.Loading) {
        fragment.requireBinding().swipeToRefresh.isRefreshing = false
    }
    viewModel.onLoadStates(loadStates, fragment.pagingAdapter.itemCount)
    if (refresh is LoadState.Error) {
        fragment.handleErrors(viewModel.apiErrorMapper.toErrorResponse(refresh.error)) { fragment.showDialog(it) }
    }
}
