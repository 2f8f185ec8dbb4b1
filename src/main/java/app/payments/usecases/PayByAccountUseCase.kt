/*
 * Pays a checkout through transferCheckout, taking the checkout id and request from an input Pair
 * and returning an empty response.
 */
package app.payments.usecases

import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.payments.checkout.transaction.PayByAccountRequest
import payments.PaymentsApiHolder

class PayByAccountUseCase(private val paymentsRepository: PaymentsApiHolder) : BaseUseCase<Any?, EmptyResponse>() {
    override suspend fun executeOnBackground(data: Any?): EmptyResponse {
        // This cast is unchecked: the element types are not verified here, only where they are
        // passed on.
        val pair = data as Pair<String, PayByAccountRequest>
        return paymentsRepository.paymentsApiService.transferCheckout(pair.first, pair.second)
    }
}
