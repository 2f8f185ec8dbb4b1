package app.payments.usecases

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.payments.checkout.CaptureCheckoutRequest
import payments.PaymentsApiHolder
import rd0.y_2

class CaptureCheckoutUseCase(private val paymentsRepository: PaymentsApiHolder) : BaseUseCase() {
    override suspend fun executeOnBackground(data: Any?): Any? {
        // data must be a y_2 with the checkout id String, the capture request and a Boolean.
        val checkoutData = data as y_2<*, *, *>
        val checkoutId = checkoutData.a as String
        val request = checkoutData.b as CaptureCheckoutRequest
        val isProduct = checkoutData.c as Boolean
        // isProduct picks the product capture call over the plain checkout call.
        return if (isProduct) {
            paymentsRepository.paymentsApiService.captureProductCheckout(checkoutId, request)
        } else {
            paymentsRepository.paymentsApiService.captureCheckout(checkoutId, request)
        }
    }
}
