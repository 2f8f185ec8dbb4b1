/*
 * Feeds the fragment's paging adapter from two flows. One passes each combined load state to a
 * shared suspend lambda. The other builds a ten-item pager over the rent repository and submits
 * each PagingData to the adapter.
 */
package leases.list

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.CombinedLoadStates
import androidx.paging.cachedIn
import com.mobile.whitelabel.presentation.main.rent.leases.LeasesFragment
import kotlinx.coroutines.flow.collectLatest
import lambdas.SuspendBranchLambda
import lease.LeasePagingSourceFactory

suspend fun LeasesFragment.collectLoadStates() {
    // collectLatest cancels the lambda's work for an older state as soon as a newer one arrives.
    pagingAdapter.loadStateFlow.collectLatest(SuspendBranchLambda(this, null, 3) as suspend (CombinedLoadStates) -> Unit)
}

suspend fun LeasesFragment.collectLeases() {
    val viewModel = requireViewModel() as LeasesListViewModel
    val repositoryHolder = viewModel.leasesListUseCase
    val repository = repositoryHolder.rentRepository
    // cachedIn keeps loaded pages in the view model's scope, and collectLatest cancels a
    // still-suspended submitData when newer data arrives.
    Pager(config = PagingConfig(pageSize = 10), pagingSourceFactory = LeasePagingSourceFactory(repository, 1)).flow.cachedIn(viewModel.viewModelScope).collectLatest { collectedLeases ->
        pagingAdapter.submitData(collectedLeases)
    }
}
