package leases.list

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import api.errors.ErrorMapper
import app.rent.RentRepositoryHolder
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import lease.LeasePagingSourceFactory
import leaselist.LeaseListEvent
import leaselist.LeasesListState

/**
 * The tenant's leases, page by page (collectLeases builds the same pager for the fragment's own
 * collector). The screen is asked to load once when it first collects [events].
 */
class LeasesListViewModel(val leasesListUseCase: RentRepositoryHolder, val analytics: Analytics, val apiErrorMapper: ErrorMapper) : ViewModel() {

    private val _events = MutableSharedFlow<LeaseListEvent>(replay = 1)
    val events: SharedFlow<LeaseListEvent> = _events

    private val _state = MutableStateFlow<LeasesListState?>(LeasesListState())
    val state: StateFlow<LeasesListState?> = _state

    init {
        _events.tryEmit(LeaseListEvent.FetchLeases)
    }

    /** A new pager over the leases, its pages kept for the view model's lifetime. */
    fun fetchLeases(): Flow<PagingData<Lease>> =
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = LeasePagingSourceFactory(leasesListUseCase.rentRepository, 1)
        ).flow.cachedIn(viewModelScope)
}
