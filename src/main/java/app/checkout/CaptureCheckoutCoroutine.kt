/*
 * Runs the capture call for a checkout and posts the outcome to the view model's capture LiveData.
 * On success it logs the payment selection first, and on failure it maps the error to an error
 * response.
 */
package app.checkout

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.checkout.CaptureCheckoutRequest

class CaptureCheckoutCoroutine(
    private val activity: CheckoutViewModel,
    private val checkoutId: String?,
    private val pendingId: String?,
    private val pending: Boolean,
) {

    suspend operator fun invoke() {
        // The payment intent id, a request built from both checkout ids and the pending payment
        // id, and the pending flag travel together as one triple.
        activity.captureCheckout.execute(
            Triple(activity.paymentIntentId, CaptureCheckoutRequest(checkoutId, activity.pendingPaymentId, pendingId), pending)
        ).fold(
            { response ->
                with(activity) {
                    logPaymentSelected()
                    checkoutCaptureLiveData.value = Res.SUCCESS(response)
                }
            }, { error ->
                activity.checkoutCaptureLiveData.value = Res.ERROR(activity.errorMapper.toErrorResponse(error))
            })
    }
}
