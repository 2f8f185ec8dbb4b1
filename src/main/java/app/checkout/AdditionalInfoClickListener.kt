/*
 * Handles a click that opens the rent reporting section of the checkout screen. It expands the
 * fields, ticks the yes box, turns Google Pay off and drops a selected Google Pay payment. It then
 * reloads the payment list and shows a text with the rent amount.
 */
package app.checkout

import android.view.View
import com.mobile.whitelabel.databinding.ActivityCheckoutBinding
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.tenantcloud.tenant.R

class AdditionalInfoClickListener(
    private val activity: CheckoutActivity,
    private val rentAmount: Double
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        (activity.requireBinding() as ActivityCheckoutBinding).run {
            // Runs only while the rent reporting fields are collapsed, so only the first click has any
            // effect.
            if (!rrLayout.expandableFields.isExpanded) {
                rrLayout.apply {
                    expandableFields.isExpanded = true
                    checkboxNo.isChecked = false
                    checkboxYes.isChecked = true
                }
                // Set before the payment list is reloaded below, so the reload already sees Google
                // Pay disallowed.
                activity.checkoutConfig.isGooglePayAllow = false
                if (activity.selectedPayment?.type == PaymentTypes.GOOGLE_PAY) {
                    activity.selectedPayment = null
                }
                // Throws if payments has not been loaded yet, since it is force-unwrapped.
                activity.onPaymentsLoaded(activity.payments!!)
                additionalInfo.text =
                    activity.getString(
                        R.string.additional_rent_reporting,
                        rentAmount.toString()
                    )
                additionalInfo.visibility = View.VISIBLE
            }
        }
    }
}
