/*
 * Adds a Stripe payment source by passing a StripeConnectRequest straight to the payments API,
 * returning the created Payment.
 */
package app.payments.usecases

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.StripeConnectRequest
import payments.PaymentsApiHolder

class StripeConnectUseCase(
    private val paymentsRepository: PaymentsApiHolder,
) : BaseUseCase<Any?, Payment>() {

    override suspend fun executeOnBackground(data: Any?): Payment {
        // Any other input, including null, makes this cast throw.
        val body = data as StripeConnectRequest

        return paymentsRepository.paymentsApiService.addStripeSource(body)
    }
}
