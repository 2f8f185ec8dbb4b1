/*
 * Runs the Stripe connect use case with the stored request, then either logs the returned
 * payment's type and posts SUCCESS, or posts the mapped ERROR. It must be called from a coroutine,
 * and since it sets LiveData.value directly, on the main thread.
 */
package app.checkout

import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.StripeConnectRequest

internal class ConnectPaymentCoroutine(
    private val viewModel: CheckoutViewModel,
    private val stripeConnectRequest: StripeConnectRequest,
) {

    suspend operator fun invoke() {
        viewModel.stripeConnect.execute(stripeConnectRequest)
            .onSuccess { payment ->
                viewModel.logAddPaymentType(PaymentTypes.find(payment.type))
                viewModel.stripeConnectLiveData.value = Res.SUCCESS(payment)
            }
            .onFailure {
                viewModel.stripeConnectLiveData.value = Res.ERROR(
                    viewModel.errorMapper.toErrorResponse(it)
                )
            }
    }
}
