/*
 * Confirms a checkout by forwarding the id and request body from an input Pair to the payments
 * API.
 */
package app.payments.usecases

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.payments.checkout.ConfirmCheckoutResponse
import com.mobile.whitelabel.models.payments.checkout.ConfirmCheckoutRequest
import payments.PaymentsApiHolder

class ConfirmCheckoutUseCase(
    private val paymentsRepository: PaymentsApiHolder,
) : BaseUseCase<Any?, ConfirmCheckoutResponse>() {

    override suspend fun executeOnBackground(data: Any?): ConfirmCheckoutResponse {
        // The Pair's element types are erased at runtime, so a wrong first or second value passes
        // this cast and fails only where it is used.
        val pair = data as Pair<String, ConfirmCheckoutRequest>

        return paymentsRepository.paymentsApiService.confirmCheckout(pair.first, pair.second)
    }
}
