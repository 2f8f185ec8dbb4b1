/*
 * Handles view-model results for the card-creation sheet. It acts only the first time a Res is
 * seen through contentIfNotHandled and stops progress before branching. With kind 0, a success
 * passes the Payment to onItemClick and closes the sheet. With any other kind, a success stores a
 * paymentCallback and starts setup-intent confirmation, and the callback runs later from whatever
 * handles the launcher's result and reads the sheet's paymentCallback, such as CardInputCallback's
 * Completed branch.
 */
package app.payments.callbacks

import com.mobile.whitelabel.databinding.FragmentCreationCardBinding
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.PaymentResponse
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.CreationCardBottomSheet
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod

/**
 * When kind is 0, a successful result goes to onItemClick and the sheet closes. Any other value
 * confirms a setup intent from the response.
 */
class PaymentResultHandler(val sheet: CreationCardBottomSheet, val kind: Int) : (Res<*>) -> Unit {
    override operator fun invoke(res: Res<*>) {
        val fragment = sheet
        when (kind) {
            0 -> {
                if (res.contentIfNotHandled) {
                    fragment.stopProgress()
                    if (res is Res.SUCCESS) {
                        fragment.onItemClick(res.data as Payment)
                        // Dismisses only while the sheet is still added and not already being
                        // removed.
                        if (fragment.isAdded && !fragment.isRemoving) {
                            fragment.dismissNow()
                        }
                    } else if (res is Res.ERROR) {
                        // Errors go to handleErrors with a fallback lambda that shows the error in
                        // a dialog.
                        fragment.handleErrors(res.error) {
                            fragment.showDialog(res.error)
                        }
                    }
                }
            }
            else -> {
                if (res.contentIfNotHandled) {
                    fragment.stopProgress()
                    if (res is Res.SUCCESS) {
                        // Runs after the payment launcher has confirmed the setup intent
                        fragment.paymentCallback = {
                            fragment.startProgress()
                            val setup = res.data as PaymentResponse
                            fragment.requireViewModel().confirmSetupIntent(
                                setup.setupIntentId,
                                setup.paymentMethodId,
                                (fragment.requireBinding() as FragmentCreationCardBinding).billingAddress.cardName.text.toString()
                            )
                        }
                        // The callback is stored before confirm, so it is in place when the
                        // launcher reports back; the client secret is used here, and the setup
                        // intent and payment method ids are used later.
                        val setupIntentParams = ConfirmSetupIntentParams.create((res.data as PaymentResponse).clientSecret, PaymentMethod.Type.Card)
                        // With no paymentLauncher nothing is confirmed, and the stored callback
                        // stays pending.
                        fragment.paymentLauncher?.confirm(setupIntentParams)
                    } else if (res is Res.ERROR) {
                        fragment.handleErrors(res.error) {
                            fragment.showDialog(res.error)
                        }
                    }
                }
            }
        }
    }
}
