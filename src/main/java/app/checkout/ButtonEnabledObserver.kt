package app.checkout

import androidx.lifecycle.Observer
import com.mobile.whitelabel.databinding.ActivityCheckoutBinding
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import validation.ValidationResult

class ButtonEnabledObserver(private val activity: CheckoutActivity, private val type: Int) :
    Observer<ValidationResult> {

    override fun onChanged(value: ValidationResult) {
        val binding = activity.requireBinding<ActivityCheckoutBinding>()
        when (type) {
            // one-time checkout: new card or new bank entries must be saved first
            0 -> binding.payNow.isEnabled =
                (value.isValid && binding.rrLayout.coupon.isExpanded ||
                        binding.rrLayout.checkoutList.isExpanded) &&
                        activity.selectedPayment?.type != PaymentTypes.NEW_CARD &&
                        activity.selectedPayment?.type != PaymentTypes.NEW_BANK
            else -> binding.payNow.isEnabled =
                value.isValid &&
                        activity.setupData?.transactionType == CheckoutTypes.SUBSCRIPTION &&
                        activity.selectedPayment?.type == PaymentTypes.BANK_ACCOUNT
        }
    }
}
