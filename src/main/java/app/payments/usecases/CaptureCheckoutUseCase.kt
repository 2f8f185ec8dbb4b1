/*
 * Captures a checkout through either the product or the regular capture endpoint, chosen by the
 * Boolean in the input Triple, and returns the result untyped.
 */
package app.payments.usecases

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.payments.checkout.CaptureCheckoutRequest
import payments.PaymentsApiHolder

class CaptureCheckoutUseCase(private val paymentsRepository: PaymentsApiHolder) : BaseUseCase<Any?, Any?>() {
    override suspend fun executeOnBackground(data: Any?): Any? {
        // data must be a Triple of the checkout id String, the capture request and a Boolean.
        val checkoutData = data as Triple<*, *, *>
        // A null or wrongly typed element makes its cast throw before any request is made.
        val checkoutId = checkoutData.first as String
        val request = checkoutData.second as CaptureCheckoutRequest
        val isProduct = checkoutData.third as Boolean
        return if (isProduct) {
            paymentsRepository.paymentsApiService.captureProductCheckout(checkoutId, request)
        } else {
            paymentsRepository.paymentsApiService.captureCheckout(checkoutId, request)
        }
    }
}
