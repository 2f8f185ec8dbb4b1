/*
 * Holds what the second maintenance-request step needs while it builds and submits a request, and
 * exposes the submission outcome through result.
 */
package app.maintenance.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import analytics.Analytics
import app.leases.LeaseActionViewModel
import app.datetime.DateUtil
import api.errors.ErrorMapper
import datastore.DataStore
import maintenance.usecases.SubmitMaintenanceRequestUseCase

/**
 * dateUtil formats the available dates, while apiErrorMapper, homeObservable, analytics and
 * maintenanceRequestUseCase are read by SubmitMaintenanceRequest.
 */
class CreateSecondMaintenanceRequestViewModel(
    val dateUtil: DateUtil,
    dataStore: DataStore,
    val apiErrorMapper: ErrorMapper,
    val homeObservable: LeaseActionViewModel,
    val analytics: Analytics,
    val maintenanceRequestUseCase: SubmitMaintenanceRequestUseCase
) : ViewModel() {
    // Outcome of submitting the maintenance request
    val result = MutableLiveData<Res<MaintenanceRequest>>()

}
