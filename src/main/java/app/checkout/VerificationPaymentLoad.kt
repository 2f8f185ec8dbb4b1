/*
 * Requests the verification payment for a single TypeOfDocument and posts the response, or the
 * mapped error, to verificationPaymentLiveData. Unlike VerificationDoneLoad it sends no analytics
 * event.
 */
package app.checkout

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.verification.TypeOfDocument
import com.mobile.whitelabel.models.verification.ResponseVerificationPayment

class VerificationPaymentLoad(
    private val viewModel: CheckoutViewModel,
    private val document: TypeOfDocument,
) {
    /**
     * Failures are mapped and posted to verificationPaymentLiveData instead of being thrown.
     */
    suspend operator fun invoke() {
        val liveData = viewModel.verificationPaymentLiveData
        val result = viewModel.verificationPayment.execute(document)
        val ex = result.exceptionOrNull()
        if (ex == null) {
            // A success value that is not a ResponseVerificationPayment throws ClassCastException
            // here instead of being posted.
            liveData.value = Res.SUCCESS(result.getOrNull() as ResponseVerificationPayment)
        } else {
            liveData.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(ex))
        }
    }
}
