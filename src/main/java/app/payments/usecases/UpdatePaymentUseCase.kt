/*
 * Updates a checkout by sending the id and an untyped body from an input Pair to the payments API.
 */
package app.payments.usecases

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse
import payments.PaymentsApiHolder

class UpdatePaymentUseCase(private val paymentsRepository: PaymentsApiHolder) : BaseUseCase<Any?, CheckoutResponse>() {
    override suspend fun executeOnBackground(data: Any?): CheckoutResponse {
        // The second value is passed on as Any, so its shape is not checked here.
        val pair = data as Pair<String, Any>
        return paymentsRepository.paymentsApiService.updateCheckout(pair.first, pair.second)
    }
}
