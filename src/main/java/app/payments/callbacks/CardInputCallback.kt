/*
 * Serves a card-creation sheet both as the card widget's validity listener and as the payment
 * launcher's result callback. Card validity and the view model's eventChannel check together
 * enable the continue button, and a payment result either runs the sheet's pending paymentCallback
 * or reports an error.
 */
package app.payments.callbacks

import com.mobile.whitelabel.databinding.FragmentCreationCardBinding
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.CreationCardBottomSheet
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.view.CardValidCallback
import com.tenantcloud.tenant.R

class CardInputCallback(val sheet: CreationCardBottomSheet) : PaymentLauncher.PaymentResultCallback, CardValidCallback {
    override fun onInputChanged(isValid: Boolean, invalidFields: Set<CardValidCallback.Fields>) {
        sheet.isCardValid = isValid
        // The button is enabled only when both checks pass, so a valid card with an invalid form
        // still leaves it disabled.
        val enabled = isValid && sheet.requireViewModel().eventChannel.isValid()
        (sheet.requireBinding() as FragmentCreationCardBinding).continueButton.setEnabled(enabled)
    }

    override fun onPaymentResult(paymentResult: PaymentResult) {
        if (paymentResult is PaymentResult.Completed) {
            sheet.paymentCallback?.invoke()
        } else if (paymentResult is PaymentResult.Failed) {
            sheet.showDialog(ErrorResponse(R.string.something_went_wrong, ErrorStatus.BAD_RESPONSE))
        } else if (paymentResult != PaymentResult.Canceled) {
            throw NoWhenBranchMatchedException()
        }

        // Reached for Completed, Failed and Canceled, clearing the pending callback so a later
        // result cannot reuse it.
        sheet.paymentCallback = null
    }
}
