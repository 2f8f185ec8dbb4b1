/*
 * Holds the use case and error mapper that checkoutFee calls, and exposes the checkout outcome as
 * LiveData for observers.
 */
package checkout2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.payments.usecases.FetchPaymentsUseCase
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res

class CheckoutViewModel(
    val createCheckoutUseCase: FetchPaymentsUseCase,
    val apiErrorMapper: ErrorMapper
) : ViewModel() {

    val checkoutResult = MutableLiveData<Res<EmptyResponse>>()


}
