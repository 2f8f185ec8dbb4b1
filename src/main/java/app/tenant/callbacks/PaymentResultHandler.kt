/*
 * Handles two callbacks on the payments screen: pull-to-refresh, and the outcome of a Stripe
 * payment launcher run. A refresh hides the swipe spinner and asks the view model to reload the
 * payment list. A completed Stripe result turns the fragment's stored setupIntentId into a
 * bank-account connect request, starts progress and sends the request. Any other result shows a
 * generic error dialog.
 */
package app.tenant.callbacks

import app.dialog.actions.DialogType
import com.mobile.whitelabel.databinding.FragmentPaymentsMainBinding
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.models.payments.Addon
import com.mobile.whitelabel.models.payments.StripeConnectRequest
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.tenantcloud.tenant.R
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshCallback

class PaymentResultHandler(
    private val fragment: PaymentsMainFragment,
) : RefreshCallback, PaymentLauncher.PaymentResultCallback {

    override fun onRefresh() {
        // The swipe spinner is switched off at once, before the reload finishes.
        fragment.requireBinding().swipeRefreshLayout.isRefreshing = false
        fragment.requireViewModel().loadPayments()
    }

    override fun onPaymentResult(paymentResult: PaymentResult) {
        // Stripe's PaymentResult is Completed, Canceled or Failed. Only Completed counts as
        // success, so a cancel and a failure both lead to the error dialog.
        val status = paymentResult is PaymentResult.Completed

        when {
            status -> {
                val addons = ArrayList<Addon>().apply {
                    add(Addon(fragment.setupIntentId, PaymentTypes.SETUP_INTENT.value))
                }
                val request = StripeConnectRequest(addons, PaymentTypes.BANK_ACCOUNT.value)

                fragment.startProgress()
                fragment.requireViewModel().connectStripe(request)
            }

            else -> fragment.showDialog(ErrorResponse(R.string.something_went_wrong, ErrorStatus.BAD_RESPONSE), dialogType = DialogType.ERROR)
        }
    }
}
