/*
 * Deletes a saved card by its numeric id.
 */
package app.payments.usecases

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyResponse
import payments.PaymentsApiHolder

class PaymentByIdUseCase(
    private val paymentsRepository: PaymentsApiHolder,
) : BaseUseCase<Any?, EmptyResponse>() {

    override suspend fun executeOnBackground(data: Any?): EmptyResponse {
        // Any Number is accepted and narrowed with toInt, so 42L and 42.7 both become 42.
        val cardId = (data as Number).toInt()

        return paymentsRepository.paymentsApiService.deleteCard(cardId)
    }
}
