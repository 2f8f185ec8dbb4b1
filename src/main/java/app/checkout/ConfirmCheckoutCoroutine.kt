/*
 * Confirms a checkout and routes the result. Responses that need a further action, and Cash App
 * confirmations, are posted to the confirm LiveData for the screen. Other successes go straight to
 * payment submission, and errors are mapped to an error response and posted.
 */
package app.checkout

import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.checkout.ConfirmCheckoutRequest

class ConfirmCheckoutCoroutine(
    private val activity: CheckoutViewModel,
    private val checkoutId: String,
    private val action: String?,
    private val paymentMethodId: String?,
) {
    suspend operator fun invoke() {
        activity.confirmCheckout.execute(
            Pair(activity.paymentIntentId, ConfirmCheckoutRequest(checkoutId, action))
        ).fold(
            { response ->
                // Payments that need a further step go back to the screen; the rest are submitted directly
                if (response.status == PaymentTypes.REQUIRES_ACTION.value || action == PaymentTypes.CASH_APP.value) {
                    activity.run { checkoutConfirmLiveData.value = Res.SUCCESS(response) }
                } else {
                    // Submission uses the payment intent id returned in the response rather than
                    // the stored one, and passes false as its last flag.
                    activity.submitPayment(response.paymentIntentId, paymentMethodId, false)
                }
            }, { error ->
                activity.run { checkoutConfirmLiveData.value = Res.ERROR(errorMapper.toErrorResponse(error)) }
            })
    }
}
