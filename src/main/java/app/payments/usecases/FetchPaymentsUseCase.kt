package app.payments.usecases

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse
import payments.PaymentsApiHolder

class FetchPaymentsUseCase(
    private val paymentsRepository: PaymentsApiHolder,
) : BaseUseCase<Any, CheckoutResponse>() {

    override suspend fun executeOnBackground(data: Any): CheckoutResponse {
        // data is passed on without a cast, so any type reaches createCheckout.
        val checkoutData = data
        return paymentsRepository.paymentsApiService.createCheckout(checkoutData)
    }
}
