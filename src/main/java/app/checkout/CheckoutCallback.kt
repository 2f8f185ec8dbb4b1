/*
 * Receives Stripe payment launcher results and a session string from the Seon SDK callback, with
 * type choosing which checkout flow each one belongs to. Payment results either finish the
 * checkout through dialogs and the activity's seonHelper, or, for a confirmed setup intent,
 * connect the bank account through the view model. The session callback starts the actual charge
 * on viewModelScope, either by bank account or by card or Cash App authorization. The activity's
 * selectedPayment, pendingKey and seonHelper are read here, so they must be set before the
 * launcher or SDK calls back.
 */
package app.checkout

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.dialog.actions.DialogType
import com.mobile.whitelabel.enums.checkout.CardTypes
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.models.payments.Addon
import com.mobile.whitelabel.models.payments.StripeConnectRequest
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.tenantcloud.tenant.R
import io.seon.androidsdk.service.u0_2
import kotlinx.coroutines.launch

class CheckoutCallback(
    private val activity: CheckoutActivity,
    private val type: Int
) : PaymentLauncher.PaymentResultCallback, u0_2 {

    override fun onPaymentResult(paymentResult: PaymentResult) {
        when (type) {
            // result of confirming a checkout payment
            0 -> {
                when (paymentResult) {
                    is PaymentResult.Completed -> {
                        // Cash App shows its own non-cancelable success dialog. Other methods run
                        // the pending action (seonHelper) instead.
                        if (activity.selectedPayment?.getPaymentCardType() == CardTypes.CASH_APP) {
                            // The dialog cannot be dismissed, so its option, which runs
                            // CheckoutActionHandler with 6, is the only way on.
                            activity.showDialog(
                                message = activity.getString(R.string.success_checkout_text),
                                title = activity.getString(R.string.success),
                                isCancelable = false,
                                dialogType = DialogType.SUCCESS,
                                optionFunction = { CheckoutActionHandler(activity, 6)() }
                            )
                        } else activity.seonHelper?.invoke()
                    }
                    // A canceled Cash App payment closes the screen with RESULT_OK, while other
                    // canceled methods leave the screen as it is.
                    PaymentResult.Canceled -> {
                        if (activity.selectedPayment?.getPaymentCardType() == CardTypes.CASH_APP) {
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                    }
                    is PaymentResult.Failed ->
                        activity.showDialog(
                            ErrorResponse(
                                R.string.something_went_wrong,
                                ErrorStatus.BAD_RESPONSE
                            ),
                            isCancelable = false,
                            optionFunction = { CheckoutActionHandler(activity, 7)() }
                        )
                }
                // Cleared after every type 0 result, so a stored action runs at most once per
                // payment attempt.
                activity.seonHelper = null
            }
            // result of confirming the bank account setup intent
            else -> {
                when (paymentResult) {
                    is PaymentResult.Completed -> {
                        // The setup intent is sent as a single addon built from the activity's
                        // pendingKey.
                        val addon = ArrayList<Addon>()
                        addon.add(
                            Addon(
                                activity.pendingKey,
                                PaymentTypes.SETUP_INTENT.value
                            )
                        )
                        // Progress is shown before the connect request is launched on
                        // viewModelScope.
                        activity.startProgress()
                        with(activity.requireViewModel()) {
                            val request = StripeConnectRequest(
                                addons = addon,
                                type = PaymentTypes.BANK_ACCOUNT.value
                            )
                            viewModelScope.launch {
                                ConnectPaymentCoroutine(this@with, request)()
                            }
                        }
                    }
                    else -> {
                        // Canceled and failed setups both end here with the same generic error
                        // dialog.
                        activity.apply {
                            showDialog(
                                ErrorResponse(
                                    R.string.something_went_wrong,
                                    ErrorStatus.BAD_RESPONSE
                                ),
                                dialogType = DialogType.ERROR
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * seonSession is force-unwrapped only for type 2, while other types pass it on unchanged, null
     * included.
     */
    override fun c(seonSession: String?) {
        when(type) {
            // pay with the selected bank account
            2 -> with(activity.requireViewModel()) {
                // Both values are read and unwrapped before launching, so a missing selected
                // payment or session throws in this callback, before any coroutine starts.
                val paymentId = activity.selectedPayment?.id!!
                val session = seonSession!!
                viewModelScope.launch {
                    payByAccount(paymentId, session)
                }
            }
            else -> {
                // Cash App is authorized by payment type with no method id and isProduct false.
                // Any other method is authorized by its method id with the checkout's product
                // flag.
                if (activity.selectedPayment?.getPaymentCardType() == CardTypes.CASH_APP) with(activity.requireViewModel()) {
                    viewModelScope.launch {
                        authorizeCheckoutAction(null, PaymentTypes.CASH_APP.value, false, seonSession)
                    }
                } else with(activity.requireViewModel()) {
                    val paymentMethodId = activity.getPaymentMethodId()
                    val isProduct = activity.checkoutConfig.isProduct
                    viewModelScope.launch {
                        authorizeCheckoutAction(
                            paymentMethodId, null,
                            isProduct,
                            seonSession
                        )
                    }
                }
            }
        }
    }
}
