/*
 * Loads payments for the given key through listOfPayments and posts the typed Payments, or the
 * mapped error, to paymentsLiveData.
 */
package app.checkout

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.Payments

class PaymentsLoad(
    private val viewModel: CheckoutViewModel,
    private val key: String?,
) {
    /**
     * Errors from listOfPayments are mapped and posted to paymentsLiveData, never thrown.
     */
    suspend operator fun invoke() {
        val liveData = viewModel.paymentsLiveData
        // A null key is handed to the use case unchanged.
        val result = viewModel.listOfPayments.execute(key)
        val ex = result.exceptionOrNull()
        if (ex == null) {
            liveData.value = Res.SUCCESS(result.getOrNull() as Payments)
        } else {
            liveData.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(ex))
        }
    }
}
