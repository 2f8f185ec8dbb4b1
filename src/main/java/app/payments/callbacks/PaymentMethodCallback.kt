/*
 * Receives Stripe's result of creating a payment method. A returned id launches
 * AddCardPaymentCoroutine in the view model's scope, while an error or a missing id publishes a
 * generic something-went-wrong error on setupState.
 */
package app.payments.callbacks

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.stripe.android.ApiResultCallback
import com.stripe.android.model.PaymentMethod
import com.tenantcloud.tenant.R
import kotlinx.coroutines.launch

class PaymentMethodCallback(
    private val viewModel: AddPaymentCardViewModel,
    private val redirectUrl: String,
) : ApiResultCallback<PaymentMethod> {
    /**
     * The exception itself is discarded, so every Stripe error maps to the same generic message.
     */
    override fun onError(e: Exception) {
        viewModel.setupState.value = Res.ERROR<Any?>(
            ErrorResponse(
                resourceMessage = R.string.something_went_wrong,
                errorStatus = ErrorStatus.BAD_RESPONSE
            )
        )
    }

    override fun onSuccess(result: PaymentMethod) {
        val paymentMethodId = result.id
        // result.id is nullable, hence the check. The coroutine runs in viewModelScope, so it is
        // cancelled when the view model is cleared.
        if (paymentMethodId != null) viewModel.viewModelScope.launch {
            AddCardPaymentCoroutine(
                viewModel = viewModel,
                paymentMethodId = paymentMethodId,
                redirectUrl = redirectUrl
            )()
        }
        else viewModel.setupState.value = Res.ERROR<Any?>(
            ErrorResponse(
                resourceMessage = R.string.something_went_wrong,
                errorStatus = ErrorStatus.BAD_RESPONSE
            )
        )
    }
}
