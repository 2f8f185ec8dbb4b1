package app.payments.usecases

import com.mobile.whitelabel.base.BaseUseCase
import payments.PaymentsApiHolder

class FetchPaymentsUseCase(
    private val paymentsRepository: PaymentsApiHolder,
) : BaseUseCase() {

    override suspend fun executeOnBackground(data: Any?): Any? {
        // data is passed on without a cast, so null or any type reaches createCheckout.
        val checkoutData = data
        return paymentsRepository.paymentsApiService.createCheckout(checkoutData)
    }
}
