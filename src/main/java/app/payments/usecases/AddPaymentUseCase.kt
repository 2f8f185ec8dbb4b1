package app.payments.usecases

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.payments.PaymentResponse
import com.mobile.whitelabel.models.payments.AddPaymentRequestBody
import payments.PaymentsApiHolder

class AddPaymentUseCase(
    private val paymentsRepository: PaymentsApiHolder,
) : BaseUseCase<Any?, PaymentResponse>() {

    /**
     * data must be an AddPaymentRequestBody, and the whole body is passed to createSetupIntent.
     */
    override suspend fun executeOnBackground(data: Any?): PaymentResponse {
        val accountId = data as AddPaymentRequestBody

        return paymentsRepository.paymentsApiService.createSetupIntent(accountId)
    }
}
