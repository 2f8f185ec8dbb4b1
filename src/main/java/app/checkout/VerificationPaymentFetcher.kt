/*
 * Asks whether a verification payment is needed for the document's landlord and posts the outcome
 * to the view model's live data, either as a success or as a mapped error response.
 */
package app.checkout

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.verification.ResponseNeedVerificationPayment
import com.mobile.whitelabel.models.verification.TypeOfDocument

class VerificationPaymentFetcher(
    private val viewModel: CheckoutViewModel,
    private val doc: TypeOfDocument,
) {

    suspend fun fetch() {
        val live = viewModel.needVerificationPaymentLiveData
        // onSuccess casts the value, so anything other than a ResponseNeedVerificationPayment
        // throws there instead of reaching onFailure.
        viewModel.needVerificationPayment.execute(doc.landlordId)
            .fold(
                onSuccess = {
                    live.value = Res.SUCCESS(it as ResponseNeedVerificationPayment)
                },
                onFailure = {
                    live.value = Res.ERROR(viewModel.errorMapper.toErrorResponse(it))
                })
    }
}
