/*
 * Deletes a saved payment in two steps. The first call shows a warning dialog whose confirm button
 * holds a second instance of this action; that instance removes the payment through the fragment's
 * view model.
 */
package app.tenant.callbacks

import app.dialog.actions.DialogType
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import com.tenantcloud.tenant.R

// Mode 0 asks for confirmation; any other mode removes the payment.
class DeletePaymentAction(
    private val fragment: PaymentsMainFragment,
    private val payment: Payment,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when(mode) {
            // The confirm callback uses mode 1 so it takes the removal branch and does not open
            // another dialog.
            0 -> fragment.showDialog(
                title = fragment.getString(R.string.delete_bank_account),
                message = fragment.getString(R.string.delete_payment_description),
                dialogType = DialogType.WARNING,
                positiveFunction = DeletePaymentAction(fragment, payment, 1)
            )

            else -> {
                // Progress starts before the request is sent; the view model reports the outcome
                // on removePaymentResult.
                fragment.startProgress()
                fragment.requireViewModel().removePayment(payment.id)
            }
        }
    }
}
