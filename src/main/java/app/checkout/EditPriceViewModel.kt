package app.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import validation.DisposableContainer
import validation.FieldValidator

/**
 * State of the edit price dialog: the amount typed, its validator and the form that enables save.
 */
class EditPriceViewModel : ViewModel() {
    /** The amount as typed; the bound input writes it. */
    val validatorScope = MutableLiveData<String?>()

    var validator = FieldValidator(validatorScope)

    val formValidator = DisposableContainer()
}
