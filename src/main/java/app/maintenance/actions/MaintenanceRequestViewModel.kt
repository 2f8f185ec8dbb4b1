package app.maintenance.actions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import app.datetime.DateUtil
import datastore.DataStore
import api.errors.ErrorMapper
import com.squareup.moshi.Moshi
import app.leases.CoroutineViewModel
import app.leases.LeaseActionViewModel
import app.realtime.SocketCommunication
import maintenance.usecases.CancelMaintenanceRequestUseCase
import maintenance.usecases.DeleteMaintenanceRequestUseCase
import maintenance.usecases.GetMaintenanceRequestUseCase

/**
 * Holds the dependencies that the action classes reach into. Each action reports back only by
 * assigning one of the LiveData fields below.
 */
class MaintenanceRequestViewModel(
    val dataStore: DataStore,
    val dateUtil: DateUtil,
    val apiErrorMapper: ErrorMapper,
    val moshi: Moshi,
    val homeObservable: LeaseActionViewModel,
    val socketCommunication: SocketCommunication,
    val getMaintenanceRequestUseCase: GetMaintenanceRequestUseCase,
    val removeMaintenanceRequestUseCase: DeleteMaintenanceRequestUseCase,
    val cancelMaintenanceRequestUseCase: CancelMaintenanceRequestUseCase,
    val maintenanceRequestObservable: CoroutineViewModel
) : ViewModel() {

    /**
     * Fetch writes here and remove writes removeResult. Each field reads null until its first
     * result is assigned.
     */
    val maintenanceRequestResult = MutableLiveData<Res<MaintenanceRequest>>()
    /** The cancel result: SUCCESS with the cancelled request, or ERROR. */
    val cancelResult = MutableLiveData<Res<MaintenanceRequest>>()
    val removeResult = MutableLiveData<Res<MaintenanceRequest>>()
    /** The request's media (photos and video), published by the screen after a load. */
    val actionResult = MutableLiveData<List<AttachmentData>>()

    /** The delete result (the screen reads it under this name). */
    val deleteResult: MutableLiveData<Res<MaintenanceRequest>>
        get() = removeResult

    /** Loads the request with the given id into maintenanceRequestResult. */
    fun fetchMaintenanceRequest(requestId: Int) {
        viewModelScope.launch { FetchMaintenanceRequestAction(this@MaintenanceRequestViewModel, requestId)() }
    }

    /** Deletes the request; the result goes to removeResult (deleteResult). */
    fun remove(request: MaintenanceRequest) {
        viewModelScope.launch { RemoveMaintenanceRequestAction(this@MaintenanceRequestViewModel, request)() }
    }
}
