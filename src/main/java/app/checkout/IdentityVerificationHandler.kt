/*
 * Handles the identity verification sheet's result. A completed or failed flow submits the current
 * user's id through the view model, while a cancelled flow only sets the activity's proceed flag.
 */
package app.checkout

import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.stripe.android.identity.IdentityVerificationSheet

class IdentityVerificationHandler(private val activity: CheckoutActivity) : IdentityVerificationSheet.IdentityVerificationCallback {
    override fun onVerificationFlowResult(verificationResult: IdentityVerificationSheet.VerificationFlowResult) {
        // submitLandlords receives a one-element list holding only the activity's userId.
        when (verificationResult) {
            is IdentityVerificationSheet.VerificationFlowResult.Completed ->
                activity.requireViewModel().run { submitLandlords(listOf(activity.userId)) }
            is IdentityVerificationSheet.VerificationFlowResult.Canceled -> activity.shouldProceed = true
            is IdentityVerificationSheet.VerificationFlowResult.Failed -> {
                verificationResult.throwable.message
                // A failed verification still continues with the submission
                activity.requireViewModel().run { submitLandlords(listOf(activity.userId)) }
            }
        }
    }
}
