/*
 * Runs createCheckout on the input and posts the checkout, or the mapped error, to
 * checkoutCreatedLiveData, which BatchCheckoutSubmission also feeds. On success the invoice, its
 * gateway token and the checkout token are stored on the view model before observers are notified.
 */
package app.checkout

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse

class CheckoutInvoiceFetch(
    private val viewModel: CheckoutViewModel,
    private val input: Any,
) {
    suspend operator fun invoke() {
        val liveData = viewModel.checkoutCreatedLiveData
        val result = viewModel.createCheckout.execute(input)
        val ex = result.exceptionOrNull()
        if (ex == null) {
            val checkout = result.getOrNull() as CheckoutResponse
            // Stays null when the checkout has no stripeInvoice.
            viewModel.pendingPaymentId = checkout.stripeInvoice?.gatewayToken
            viewModel.pendingInvoice = checkout.stripeInvoice
            viewModel.paymentIntentId = checkout.token
            liveData.value = Res.SUCCESS(checkout)
        } else {
            liveData.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(ex))
        }
    }
}
