package app.payments.usecases

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.payments.Payments
import payments.PaymentsApiHolder

class PaymentHistoryUseCase(
    private val paymentsRepository: PaymentsApiHolder,
) : BaseUseCase<Any?, Payments>() {

    override suspend fun executeOnBackground(data: Any?): Payments {
        // data is the payment type to list, or null for every type. Both flags are always passed
        // as true.
        val accountId = data as String?
        return paymentsRepository.paymentsApiService.getPaymentSources(accountId, true, true,)
    }
}
