/*
 * Loads one lease in the view model's coroutine scope. On success the lease is posted to the
 * shared status holder and also set into leaseResult as SUCCESS. On failure the throwable is
 * mapped to an error response and set into leaseResult as ERROR. Only leaseResult ever receives
 * failures, so observers of the status holder see successful loads alone.
 */
package app.lease2

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.leases.StatusViewModel
import app.rent.FetchLeaseDetails
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.squareup.moshi.Moshi
import datastore.DataStore
import app.datetime.DateUtil
import kotlinx.coroutines.launch

class LeaseViewModel(
    val moshi: Moshi,
    private val analytics: Analytics,
    private val leaseByIdUseCase: FetchLeaseDetails,
    val leaseObservable: StatusViewModel,
    val dataStore: DataStore,
    val dateUtil: DateUtil,
    private val apiErrorMapper: ErrorMapper
) : ViewModel() {

    val leaseResult = MutableLiveData<Res<Lease>>()

    fun fetchLease(leaseId: String?) {
        viewModelScope.launch {
            // A null id is sent as "0", and the flag paired with it is always true here.
            leaseByIdUseCase.execute((leaseId ?: "0") to true)
                .onSuccess {
                    leaseObservable.status.postValue(it)
                    leaseResult.value = Res.SUCCESS(data = it)
                }
                .onFailure {
                    leaseResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it))
                }
        }
    }
}
