/*
 * Two suspend extensions for the applications screen: one builds a Pager over the applications
 * repository and collects its pages, the other watches the adapter's load states to switch between
 * the list and the empty state. Neither returns while its flow keeps emitting, so each needs its
 * own coroutine scoped to the fragment.
 */
package applications2

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.mobile.whitelabel.models.application.Application
import app.coroutines2.SuspendBlock
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.paging.LoadState
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.presentation.main.applications.ApplicationsFragment
import app.chat.coroutines.ThunkFunction
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the load states of the applications adapter.
 */
suspend fun ApplicationsFragment.collectLoadStates() {
    applicationsAdapter.loadStateFlow.collectLatest {
        // The list or the empty state is shown once a refresh has finished.
        if (it.refresh is LoadState.NotLoading) {
            // With items, the list is visible and the empty state invisible. With itemCount 0 the
            // list is set to GONE and the empty state shown.
            requireBinding().applicationList.isVisible = applicationsAdapter.itemCount != 0
            requireBinding().emptyState.isInvisible = applicationsAdapter.itemCount != 0
        }
    }
}

/**
 * Builds the paged applications flow, cached in the view model's scope, and collects it.
 */
suspend fun BaseFragment<*, *>.collectPagedApplications() {
    // The cast fails if the fragment's view model is not an ApplicationsViewModel.
    val applicationsViewModel = requireViewModel() as ApplicationsViewModel
    val service = applicationsViewModel.listOfApplicationsUseCase.applicationsRepository

    // Page size 10 and prefetch distance 56, the first two positional PagingConfig parameters.
    val pagingConfig = PagingConfig(10, 56)
    val thunkFunction = ThunkFunction(
        service,
        25
    )
    // Pager calls this factory again after each invalidation, and a PagingSource cannot be reused,
    // so each call must hand back a fresh source.
    @Suppress("UNCHECKED_CAST")
    val paging = Pager(
        config = pagingConfig,
        pagingSourceFactory = { thunkFunction() as PagingSource<Int, Application> }
    )
    // cachedIn keeps loaded pages in the view model's scope, so collecting again after the view is
    // recreated reuses them instead of reloading.
    val pagedApplications = paging.flow.cachedIn(applicationsViewModel.viewModelScope)

    // collectLatest cancels the previous SuspendBlock whenever a new PagingData arrives.
    pagedApplications.collectLatest(
        SuspendBlock(
            this,
            null,
            10
        )
    )
}
