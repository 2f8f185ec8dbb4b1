/*
 * Handles a checkout screen click according to the integer kind fixed at construction. Kind 0
 * opens the coupon dialog, 1 clears the applied coupon, 2 selects the No checkbox, 3 closes the
 * screen and 4 shows the date picker. Any other value shows the rent reporting sheet.
 */
package app.checkout

import android.text.SpannableString
import android.view.View
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.presentation.main.checkout.coupon.CouponDialogFragment
import com.tenantcloud.tenant.R

class CheckoutClickListener(
    private val activity: CheckoutActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // The coupon dialog receives a kind 9 handler, which starts progress and applies the
            // entered coupon string through the view model.
            0 -> CheckoutHandler(activity, 9).let {
                CouponDialogFragment(EmptyViewModel::class).apply { checkoutHandler = it }.show(activity.supportFragmentManager, "")
            }
            1 -> activity.run {
                with(requireBinding()) {
                    coupon.run {
                        button.visibility = View.VISIBLE
                        item.root.visibility = View.GONE
                    }
                    requireViewModel().appliedCoupon.postValue(null)
                }
            }
            2 -> activity.run {
                val checkoutBinding = requireBinding()
                // This acts only when No is not already checked, so repeated clicks do not reload
                // the payments.
                if (!checkoutBinding.rrLayout.checkboxNo.isChecked) {
                    checkoutBinding.apply {
                        rrLayout.checkboxYes.isChecked = false
                        rrLayout.checkboxNo.isChecked = true
                        rrLayout.expandableFields.setExpanded(false)
                        // Google Pay is reset to the configured allowance before the payments are
                        // redrawn. The payments must not be null here, or the call throws.
                        checkoutConfig.isGooglePayAllow = isGooglePayAllowedByConfig
                        onPaymentsLoaded(payments!!)
                        additionalInfo.visibility = View.GONE
                    }
                }
            }
            3 -> activity.finish()
            4 -> activity.datePickerLazy.value.showPicker()
            else -> activity.run {
                dialog.showTitledSheet(getString(R.string.rent_reporting), SpannableString(getString(R.string.rent_reporting_description)))
            }
        }
    }
}
