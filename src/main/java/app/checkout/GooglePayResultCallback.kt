/*
 * Turns each Google Pay launcher outcome into actions on CheckoutActivity. A completed result
 * shows progress, selects Google Pay as the payment type and starts a SEON fingerprint request
 * whose listener receives the payment method id. A cancel changes nothing. A failure stops
 * progress and shows an error dialog built from the launcher's message, a generic fallback string
 * and BAD_RESPONSE status.
 */
package app.checkout

import app.dialog.actions.DialogType
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.tenantcloud.tenant.R

/**
 * Handles the Google Pay launcher result for [CheckoutActivity].
 */
class GooglePayResultCallback(
    private val activity: CheckoutActivity,
) : GooglePayPaymentMethodLauncher.ResultCallback {

    override fun onResult(result: GooglePayPaymentMethodLauncher.Result) {
        when (result) {
            is GooglePayPaymentMethodLauncher.Result.Completed -> {
                val id = result.paymentMethod.id
                activity.startProgress()
                activity.requireViewModel().selectedPayment = Pair(PaymentTypes.GOOGLE_PAY, false)
                // Payment continues once the SEON callback has run
                activity.seon.requestFingerprint(com.google.firebase.messaging.PaymentFingerprintListener(2, activity, id))
            }
            // Cancel neither stops progress nor shows a dialog.
            GooglePayPaymentMethodLauncher.Result.Canceled -> Unit
            is GooglePayPaymentMethodLauncher.Result.Failed -> {
                // Progress is cleared before the error dialog opens.
                activity.stopProgress()
                activity.showDialog(
                    ErrorResponse(
                        result.error.message,
                        R.string.something_went_wrong,
                        ErrorStatus.BAD_RESPONSE,
                    ),
                    dialogType = DialogType.ERROR,
                )
            }
        }
    }
}
