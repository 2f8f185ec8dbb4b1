package address

import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.leases.CreditBureauViewModel
import app.leases.StatusViewModel
import app.rent.FetchRentReceipt

/**
 * The rent reporting address.
 */
class AddressViewModel(
    private val tellaRioObservable: CreditBureauViewModel,
    private val leaseObservable: StatusViewModel,
    private val stopTellaRioUseCase: FetchRentReceipt,
    private val apiErrorMapper: ErrorMapper,
) : ViewModel()
