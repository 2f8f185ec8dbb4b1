package app.tellario

import androidx.lifecycle.ViewModel
import androidx.lifecycle.s0_2
import observables.LeaseObservable
import app.leases.CreditBureauViewModel
import usecases.LeasesByPropertyIdUseCase
import app.datetime.DateUtil

/**
 * Holds the date, lease and rent-reporting dependencies for setup. _statusLoading is its only
 * declared state.
 */
class TellaRioSetupViewModel2(
    val dateUtil: DateUtil,
    val leaseObservable: LeaseObservable,
    val leasesByPropertyIdUseCase: LeasesByPropertyIdUseCase,
    val tellaRioObservable: CreditBureauViewModel
) : ViewModel() {

    val _statusLoading = s0_2()

}
