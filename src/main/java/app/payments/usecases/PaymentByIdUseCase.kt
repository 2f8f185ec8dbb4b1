package app.payments.usecases

import com.mobile.whitelabel.base.BaseUseCase
import payments.PaymentsApiHolder

class PaymentByIdUseCase(
    private val paymentsRepository: PaymentsApiHolder,
) : BaseUseCase() {

    override suspend fun executeOnBackground(data: Any?): Any? {
        // Any Number is accepted. toInt drops fractions, and a Long outside the Int range wraps.
        val cardId = (data as Number).toInt()

        return paymentsRepository.paymentsApiService.deleteCard(cardId)
    }
}
