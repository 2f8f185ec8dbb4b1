/*
 * Acts as a one-argument callback whose behaviour is chosen by an integer kind fixed at
 * construction, casting its argument to the type that kind expects. Many kinds show an error
 * response in a dialog. Others apply a coupon, recompute the total, check the date of birth, route
 * a chosen payment type or build the selected payment from a newly created method. Handlers create
 * further handlers, as kind 14 gives a kind 16 handler to the card creation sheet, and an argument
 * of the wrong type makes the cast throw.
 */
package app.checkout

import android.content.Intent
import android.text.SpannableString
import androidx.core.os.bundleOf
import app.dialog.actions.DialogType
import app.verification.ui.DelegatingFunction
import com.mobile.whitelabel.base.extension.addClickableSpan
import com.mobile.whitelabel.base.extension.centsToValue
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.enums.ApiErrors
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.dialog.SpannableDialogDescription
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.payments.Coupon
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.checkout.PaymentCheckoutData
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.CreationCardBottomSheet
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual.ManualBankAccountActivity
import com.tenantcloud.tenant.R
import kotlin.math.max
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CheckoutHandler(
    private val activity: CheckoutActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> activity.showDialog(value as ErrorResponse)
            1 -> activity.showDialog(value as ErrorResponse)
            2 -> activity.showDialog(value as ErrorResponse)
            // Cancelling cannot dismiss this dialog, so its option runs a kind 9
            // CheckoutActionHandler. The message falls back to a generic string when the response
            // gives none.
            3 -> activity.run { showDialog(message = (value as ErrorResponse).errorMessage() ?: getString(R.string.something_went_wrong), isCancelable = false, optionFunction = { CheckoutActionHandler(activity, 9)() }) }
            // This reads the response's message field rather than errorMessage(), and falls back
            // to the checkout error text.
            4 -> activity.run { showDialog(dialogType = DialogType.ERROR, title = getString(R.string.error), message = (value as ErrorResponse).message ?: getString(R.string.error_checkout_text)) }
            5 -> activity.run { showDialog(dialogType = DialogType.ERROR, title = getString(R.string.error), message = (value as ErrorResponse).message ?: getString(R.string.error_checkout_text)) }
            // With no error list, the response is shown as it is. Otherwise each error is handled
            // in turn, so a list with several entries opens one dialog per entry.
            6 -> {
                val response = value as ErrorResponse
                val errors = response.errors
                if (errors == null) {
                    activity.showDialog(response)
                } else {
                    for (error in errors) {
                        // A payment method data error gets a dialog in which the settings label is
                        // clickable and runs a kind 11 CheckoutActionHandler.
                        if (error.key == ApiErrors.PAYMENT_METHOD_DATA_ERROR.value) {
                            // Use the activity Context to get the string resource
                            val settingsString = activity.getString(R.string.label_settings)
                            // The same settings label is inserted into this message and passed
                            // below as the clickable text.
                            val myString = activity.getString(R.string.new_bank_account_manually, settingsString)

                            activity.dialog.showSpannableDialog(
                                SpannableDialogDescription(
                                    activity.getString(R.string.error),
                                    SpannableString(myString).addClickableSpan(
                                        Pair<String, () -> Unit>(settingsString) { CheckoutActionHandler(activity, 11)() },
                                        color = activity.getColor(R.color.base_brook)
                                    )
                                )
                            )
                        } else activity.showDialog(response)
                    }
                }
            }
            7 -> activity.showDialog(value as ErrorResponse)
            8 -> activity.showDialog(value as ErrorResponse)
            // CheckoutClickListener gives kind 9 to the coupon dialog.
            9 -> with(activity) {
                val coupon = value as String
                startProgress()
                // applyCoupon runs in the view model's scope, so its lifetime follows the view
                // model rather than the activity.
                requireViewModel().run { viewModelScope.launch { applyCoupon(coupon) } }
            }
            10 -> {
                value as Long
                activity.updateDateOfBirth()
            }
            // The validator's error message for the given, possibly null, string is placed on the
            // date of birth field.
            11 -> activity.requireBinding().rrLayout.dateOfBirthHolder.error =
                activity.requireViewModel().tellaRioValidator.validate(value as String?).errorMessage()
            // The argument must be a function with no parameters. The dialog's option wraps it in
            // a kind 4 DelegatingFunction.
            12 -> activity.showDialog(message = "inAppReview", optionFunction = { DelegatingFunction(value as () -> Unit, 4).invoke() })
            13 -> activity.showDialog(value as ErrorResponse)
            14 -> (value as PaymentCheckoutData).run {
                // A new card opens the creation sheet with a kind 16 handler. A new bank account
                // starts the manual bank account screen with instant verification enabled. Any
                // other type becomes the selected payment at once.
                when (type) {
                    PaymentTypes.NEW_CARD -> CreationCardBottomSheet(CheckoutHandler(activity, 16)).show(activity.supportFragmentManager, "")
                    PaymentTypes.NEW_BANK -> {
                        val intent = Intent(activity, ManualBankAccountActivity::class.java).apply {
                            putExtras(
                                bundleOf("isInstantVerificationEnabled" to true)
                            )
                        }
                        activity.activityResultLauncher.launch(intent)
                    }
                    else -> {
                        activity.selectedPayment = this
                        activity.applySelectedPayment(this)
                    }
                }
            }
            15 -> {
                // For example, a base of 200.0 with 10 percent off gives 180.0. With no percentage
                // and an amount off whose value is 250.0, that base drops to 0.0. A null coupon,
                // or one with neither field set, leaves the base amount.
                val coupon = value as Coupon?
                activity.apply {
                    // A percentage discount takes precedence over a fixed amount; the total never drops below zero
                    totalAmount = coupon?.let { appliedCoupon ->
                        appliedCoupon.percentOff?.let { percentageOff ->
                            max(0.0, baseAmount - ((baseAmount * percentageOff) / 100))
                        } ?: appliedCoupon.amountOff?.let { amountOff ->
                            max(0.0, baseAmount - (amountOff.centsToValue()))
                        }
                    } ?: baseAmount
                    // The label is set from totalAmount just computed, so it reflects this coupon.
                    requireBinding().totalValue.text = totalAmount.formattedPrice()
                }
            }
            // The selected checkout payment is built from a newly created method, with the fee
            // list and calculated fee for its type. The handler then logs the type and reloads
            // checkout data for the configured payments type.
            16 -> (value as Payment).apply {
                PaymentTypes.find(type).let { paymentType ->
                    activity.selectedPayment = PaymentCheckoutData(id, paymentType, getCardName(), this, activity.getFeeList(paymentType, this),
                        activity.getCalculatedFee(paymentType, this)
                    )
                    activity.requireViewModel().run { logAddPaymentType(paymentType); loadCheckoutData(activity.checkoutConfig.paymentsType) }
                }
            }
            else -> (value as ErrorResponse).run {
                    val binding = activity.requireBinding()
                    if (binding.rrLayout.checkboxYes.isChecked) {
                        activity.showDialog(
                            message = activity.getString(R.string.checkout_rent_reporting_message),
                            optionFunction = { CheckoutActionHandler(activity, 5)() }
                        )
                    } else activity.showDialog(this)
                }
        }
    }
}
