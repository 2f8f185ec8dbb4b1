/*
 * Wraps two payments API calls: creating a setup intent from a request body, and saving a card as
 * a Stripe source.
 */
package app.payments.usecases

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.payments.PaymentResponse
import com.mobile.whitelabel.models.payments.AddPaymentRequestBody
import payments.PaymentsApiHolder
import app.payments.callbacks.PaymentRequest
import com.mobile.whitelabel.models.payments.Payment

class AddPaymentUseCase(
    private val paymentsRepository: PaymentsApiHolder,
) : BaseUseCase<Any?, PaymentResponse>() {

    override suspend fun executeOnBackground(data: Any?): PaymentResponse {
        // Despite the name, this value is the whole request body. Any other input, including null,
        // makes the cast throw.
        val accountId = data as AddPaymentRequestBody

        return paymentsRepository.paymentsApiService.createSetupIntent(accountId)
    }

    /** Saves the card of [request] as a payment source (its setup intent already confirmed). */
    suspend fun addPaymentCard(request: PaymentRequest): Result<Payment> = runCatching {
        // Any exception from the request conversion or the call comes back as a failed Result
        // instead of being thrown.
        paymentsRepository.paymentsApiService.addStripeSource(request.toStripeConnectRequest())
    }
}
