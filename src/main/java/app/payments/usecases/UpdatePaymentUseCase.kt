package app.payments.usecases

import com.mobile.whitelabel.base.BaseUseCase
import payments.PaymentsApiHolder

class UpdatePaymentUseCase(private val paymentsRepository: PaymentsApiHolder) : BaseUseCase() {
    override suspend fun executeOnBackground(data: Any?): Any? {
        // The Pair cast is unchecked: first must be a String, and second is passed on untyped.
        val pair = data as Pair<String, Any>
        return paymentsRepository.paymentsApiService.updateCheckout(pair.first, pair.second)
    }
}
