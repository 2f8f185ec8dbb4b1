package app.tellario

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.leases.StatusViewModel
import app.leases.CreditBureauViewModel
import app.rent.FetchPropertyAddress
import app.datetime.DateUtil
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import kotlinx.coroutines.launch

/**
 * Holds the date, lease and rent-reporting dependencies for setup. _statusLoading is true while
 * the leases of the property are being fetched; statusLiveData gets them (the past months are
 * shown once they arrive).
 */
class TellaRioSetupPastViewModel(
    val dateUtil: DateUtil,
    val leaseObservable: StatusViewModel,
    val leasesByPropertyIdUseCase: FetchPropertyAddress,
    val tellaRioObservable: CreditBureauViewModel
) : ViewModel() {

    val _statusLoading = MutableLiveData<Boolean>()

    val statusLiveData = MutableLiveData<Result<List<Lease>>>()

    /** Fetches the leases of the property [propertyId] (the lease [leaseId] is one of them). */
    fun periodsStatus(propertyId: String, leaseId: String) {
        _statusLoading.value = true
        viewModelScope.launch {
            statusLiveData.value = leasesByPropertyIdUseCase.execute(propertyId)
            _statusLoading.value = false
        }
    }
}
