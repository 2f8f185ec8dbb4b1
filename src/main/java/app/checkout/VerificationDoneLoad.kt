/*
 * Completes the verification payment for the supplied documents and posts the response, or the
 * mapped error, to doneVerificationPaymentLiveData.
 */
package app.checkout

import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.verification.ResponseDoneVerificationPayment

class VerificationDoneLoad(
    private val viewModel: CheckoutViewModel,
    private val documents: List<*>,
) {
    suspend operator fun invoke() {
        val liveData = viewModel.doneVerificationPaymentLiveData
        val result = viewModel.doneVerificationPayment.execute(documents)
        val ex = result.exceptionOrNull()
        if (ex == null) {
            // The verification event is tracked only on success, and before observers receive the
            // result.
            viewModel.trackEvent(AnalyticsEventNames.TENANT_VERIFICATION)
            liveData.value = Res.SUCCESS(result.getOrNull() as ResponseDoneVerificationPayment)
        } else {
            liveData.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(ex))
        }
    }
}
