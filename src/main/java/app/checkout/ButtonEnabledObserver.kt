/*
 * Decides whether the pay button is enabled each time a validity flag arrives, with type picking
 * one of two rule sets.
 */
package app.checkout

import com.mobile.whitelabel.databinding.ActivityCheckoutBinding
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity

class ButtonEnabledObserver(private val activity: CheckoutActivity, private val type: Int) :
    (Boolean) -> Unit {

    override fun invoke(isValid: Boolean) {
        val binding: ActivityCheckoutBinding = activity.requireBinding()
        // For example, type 0 with isValid false but the no box checked and a saved card selected
        // enables payNow, since the and binds before the or. Any other type needs a valid form, a
        // subscription transaction and a saved bank account.
        when (type) {
            // one-time checkout: new card or new bank entries must be saved first
            0 -> binding.payNow.isEnabled =
                (isValid && binding.rrLayout.expandableFields.isExpanded ||
                        binding.rrLayout.checkboxNo.isChecked) &&
                        activity.selectedPayment?.type != PaymentTypes.NEW_CARD &&
                        activity.selectedPayment?.type != PaymentTypes.NEW_BANK
            else -> binding.payNow.isEnabled =
                isValid &&
                        activity.setupData?.transactionType == CheckoutTypes.SUBSCRIPTION &&
                        activity.selectedPayment?.type == PaymentTypes.BANK_ACCOUNT
        }
    }
}
