package address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.leases.CreditBureauViewModel
import app.leases.StatusViewModel
import app.rent.FetchRentReceipt
import validation.DisposableContainer
import validation.FieldValidator
import validation.NotEmptyRule

/**
 * The rent reporting address: the zip typed in ([address]) and the form's validity
 * ([validationForm], true while every validator passes).
 */
class AddressViewModel(
    private val tellaRioObservable: CreditBureauViewModel,
    private val leaseObservable: StatusViewModel,
    private val stopTellaRioUseCase: FetchRentReceipt,
    private val apiErrorMapper: ErrorMapper,
) : ViewModel() {

    /** The zip code as typed. */
    val address = MutableLiveData<String>()

    val validationForm = DisposableContainer()

    /** The zip must be given; [emptyError] is shown otherwise. The validator joins the form. */
    fun createZipValidator(emptyError: String): FieldValidator =
        FieldValidator(address).apply { addRule(NotEmptyRule(emptyError)) }
            .also { validationForm.addValidator(it) }
}
