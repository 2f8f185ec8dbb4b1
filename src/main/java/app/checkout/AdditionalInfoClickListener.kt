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
        activity.requireBinding<ActivityCheckoutBinding>().run {
            // Runs only while the coupon section is collapsed, so only the first click has any
            // effect.
            if (!rrLayout.coupon.isExpanded) {
                rrLayout.apply {
                    coupon.isExpanded = true
                    checkoutList.isChecked = false
                    paymentChooser.isExpanded = true
                }
                // Google Pay is switched off and cleared if selected, then the list is rebuilt
                // without it. Payments must already be loaded or the !! throws.
                activity.checkoutConfig.isGooglePayAllow = false
                if (activity.selectedPayment?.type == PaymentTypes.GOOGLE_PAY) {
                    activity.selectedPayment = null
                }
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
