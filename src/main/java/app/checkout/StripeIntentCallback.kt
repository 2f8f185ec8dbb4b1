/*
 * Receives the result of a Stripe payment-intent request for the checkout activity. A Succeeded
 * intent starts the progress indicator, runs activity.seon and passes the resulting fingerprint
 * with the intent to onSeonFingerprintReady. Any other status, and any request error, shows an
 * error dialog.
 */
package app.checkout

import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.stripe.android.ApiResultCallback
import com.stripe.android.core.model.StripeModel
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.StripeIntent
import com.tenantcloud.tenant.R

class StripeIntentCallback(private val activity: CheckoutActivity) :
    ApiResultCallback<StripeModel> {
    override fun onSuccess(result: StripeModel) {
        // A result that is not a PaymentIntent throws here.
        val paymentIntent = result as PaymentIntent
        val status = paymentIntent.status
        if (status == StripeIntent.Status.Succeeded) {
            activity.startProgress()
            activity.seon.execute { fingerprint ->
                activity.onSeonFingerprintReady(fingerprint, paymentIntent)
            }
        } else {
            // Shows the intent's last error message, with the generic string also passed.
            activity.showDialog(
                ErrorResponse(
                    paymentIntent.lastErrorMessage,
                    R.string.something_went_wrong,
                    ErrorStatus.BAD_RESPONSE,
                ),
            )
        }
    }

    override fun onError(e: Exception) {
        // The exception is not shown, and the dialog carries only the generic message.
        activity.showDialog(
            ErrorResponse(
                R.string.something_went_wrong,
                ErrorStatus.BAD_RESPONSE,
            ),
        )
    }
}
