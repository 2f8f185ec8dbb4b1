package app.navigation.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import api.errors.ErrorMapper
import app.leases.CoroutineViewModel
import app.leases.LeaseActionViewModel
import app.rent.FetchRentAccounts
import app.datetime.DateUtil
import com.mobile.whitelabel.base.pager.Actions
import com.mobile.whitelabel.models.Res
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import main.UpdateBaseDataViewModel
import maintenance.usecases.CancelMaintenanceRequestUseCase
import maintenance.usecases.DeleteMaintenanceRequestUseCase
import maintenance.usecases.RequestRepositoryHolder

/**
 * Pages are cached in viewModelScope before the combine, so each change on the observable re-emits
 * the cached PagingData, with the pager actions applied, instead of rebuilding the pager.
 * PagingConfig(10, 56) loads 10 items per page and prefetches once access comes within 56 items of
 * the loaded edge.
 */
class MaintenanceRequestsViewModel(
    val dateUtil: DateUtil,
    val apiErrorMapper: ErrorMapper,
    val updateBaseDataViewModel: UpdateBaseDataViewModel,
    val removeMaintenanceRequestUseCase: DeleteMaintenanceRequestUseCase,
    val cancelMaintenanceRequestUseCase: CancelMaintenanceRequestUseCase,
    val leasesUseCase: FetchRentAccounts,
    val homeObservable: LeaseActionViewModel,
    val maintenanceRequestObservable: CoroutineViewModel,
    listOfMaintenanceRequestsUseCase: RequestRepositoryHolder
): ViewModel() {

    // Paged requests, re-emitted whenever the maintenance request observable changes: each Edit
    // action there updates its request's status, each Remove action drops its request.
    val maintenanceRequests = Pager(
        config = PagingConfig(10, 56),
        pagingSourceFactory = { listOfMaintenanceRequestsUseCase.repository.pagingSource() }
    ).flow.cachedIn(viewModelScope)
        .combine(maintenanceRequestObservable.scope) { pagingData, actions ->
            (actions as? List<*>).orEmpty().fold(pagingData) { data, action ->
                when (action) {
                    is Actions.Edit<*> -> data.map(EditMapper(action))
                    is Actions.Remove<*> -> data.filter(RemoveMatchPredicate(action))
                    else -> data
                }
            }
        }

    /**
     * Refresh and action outcomes live in separate LiveData, so observers of one never receive the
     * other's result.
     */
    val refreshState = MutableLiveData<Res<*>>()
    var refreshing = false
    val actionState = MutableLiveData<Res<*>>()

    /** The paged requests, under the name the list screen collects. */
    val requestsFlow
        get() = maintenanceRequests

    /** The tenant's leases (the add option is offered only with an active lease). */
    val leases: FetchRentAccounts
        get() = leasesUseCase

    /** The app's base data (contacts, leases) that a list refresh marks for an update. */
    val listObservable: UpdateBaseDataViewModel
        get() = updateBaseDataViewModel

    val removeMaintenanceRequest: DeleteMaintenanceRequestUseCase
        get() = removeMaintenanceRequestUseCase

    val cancelMaintenanceRequest: CancelMaintenanceRequestUseCase
        get() = cancelMaintenanceRequestUseCase

    /** The result of loading the active leases (SUCCESS with the active ones, also on failure). */
    val activeLeasesResult: MutableLiveData<Res<*>>
        get() = actionState

    /** The result of a cancel or delete from the list. */
    val requestsResult: MutableLiveData<Res<*>>
        get() = refreshState

    fun loadActiveLeases() {
        viewModelScope.launch(block = LoadActiveLeasesTask(this))
    }

    /** Cancels the request; the edited request goes to the pager actions and refreshState. */
    fun cancel(request: MaintenanceRequest) {
        viewModelScope.launch(block = EditRequestTask(this, request))
    }

    /** Deletes the request; a Remove action goes to the pager actions, the result to refreshState. */
    fun remove(request: MaintenanceRequest) {
        viewModelScope.launch(block = RemoveRequestTask(this, request))
    }
}
