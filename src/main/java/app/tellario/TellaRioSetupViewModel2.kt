package app.tellario

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.leases.StatusViewModel
import app.leases.CreditBureauViewModel
import app.rent.FetchPropertyAddress
import app.datetime.DateUtil

/**
 * Holds the date, lease and rent-reporting dependencies for setup. _statusLoading is its only
 * declared state.
 */
class TellaRioSetupViewModel2(
    val dateUtil: DateUtil,
    val leaseObservable: StatusViewModel,
    val leasesByPropertyIdUseCase: FetchPropertyAddress,
    val tellaRioObservable: CreditBureauViewModel
) : ViewModel() {

    val _statusLoading = MutableLiveData<Boolean>()

}
