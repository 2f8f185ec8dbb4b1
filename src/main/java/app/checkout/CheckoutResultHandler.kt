/*
 * Routes the results of checkout requests back into a CheckoutActivity, with one branch per value
 * of kind. Each call casts its argument to Res and the stored receiver to CheckoutActivity. On
 * SUCCESS a branch updates the screen, shows a dialog or starts the next request; on ERROR it
 * passes the error and a handler object to activity.handleErrors. Most branches stop the progress
 * indicator first. Kinds 3, 8, 10 and 12 keep it running on success while they start a further
 * request, and kind 6 hands the whole result to the activity.
 */
package app.checkout

import android.view.View
import androidx.lifecycle.viewModelScope
import app.maintenance.actions.DelegatingAction
import kotlinx.coroutines.launch
import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse
import datastore.AppDataStore
import app.dialog.actions.DialogType
import com.mobile.whitelabel.base.config.Config
import com.mobile.whitelabel.base.extension.centsToValue
import com.mobile.whitelabel.base.extension.toTwoDigitsFormat
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.checkout.CardTypes
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.Coupon
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.PaymentResponse
import com.mobile.whitelabel.models.payments.Payments
import com.mobile.whitelabel.models.payments.checkout.ConfirmCheckoutResponse
import com.mobile.whitelabel.models.payments.checkout.PaymentCheckoutData
import com.mobile.whitelabel.models.rent.CheckoutTellaRioData
import com.mobile.whitelabel.models.user.User
import com.mobile.whitelabel.models.verification.ResponseNeedVerificationPayment
import com.mobile.whitelabel.models.verification.ResponseVerificationPayment
import com.mobile.whitelabel.models.verification.TypeOfDocument
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.payments.bankaccount.CollectBankAccountConfiguration
import com.tenantcloud.tenant.R
import java.util.Calendar
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference whose target is selected by kind
class CheckoutResultHandler : FunctionReferenceImpl, (Any?) -> Any? {

    /**
     * Selects which branch invoke runs: values 0 to 13, the checkout's results, have their own
     * branch; any other value does nothing. (The Compose library kinds the first commit merged in
     * here are kept apart in CheckoutResultHandlerLibraryCopies.)
     */
    val kind: Int

    /**
     * Forwards the first six arguments to FunctionReferenceImpl, which keeps receiver; invoke
     * later casts that receiver to CheckoutActivity, so any other receiver fails at the cast for
     * kinds 0 to 13.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        // Fixed for the life of the instance, so one object always runs the same branch of invoke.
        this.kind = kind
    }

    /**
     * Casts result to Res and receiver to CheckoutActivity inside each branch. A wrong type throws
     * ClassCastException. Only the SUCCESS and ERROR variants are handled; any other Res variant
     * passes through with no effect. Every path returns Unit.
     */
    override fun invoke(result: Any?): Any? {
        when (kind) {
            // Coupon check result: a valid coupon replaces the apply button with the coupon row
            // and records it as applied; an invalid one only shows an error dialog.
            0 -> {
                val res = result as Res<*>
                val activity = receiver as CheckoutActivity
                activity.stopProgress()
                if (res is Res.SUCCESS) {
                    if ((res.data as Coupon).valid) {
                        // Shows the coupon row and hides the button, so the user cannot apply a
                        // second coupon over this one from the same view.
                        val couponRoot: View = activity.requireBinding().coupon.item.root
                        couponRoot.visibility = View.VISIBLE
                        val button: View = activity.requireBinding().coupon.button
                        button.visibility = View.GONE
                        val couponValue = activity.requireBinding().coupon.item.couponValue
                        val data = res.data as Coupon
                        // A fixed amount off takes precedence: percentOff is read only when
                        // amountOff is null. For example, percentOff 20 with no amountOff displays
                        // "-20%".
                        couponValue.text = if (data.amountOff != null) {
                            "-\$" + data.amountOff.centsToValue().toTwoDigitsFormat()
                        } else {
                            "-" + data.percentOff + "%"
                        }
                        // postValue hands the coupon to LiveData observers later on the main
                        // thread rather than immediately, so observers see it after this call
                        // returns.
                        activity.requireViewModel().appliedCoupon.postValue(res.data as Coupon)
                    } else {
                        val title = activity.getString(R.string.error)
                        val message = activity.getString(R.string.this_coupon_is_not_valid)
                        activity.showDialog(title = title, message = message)
                    }
                } else if (res is Res.ERROR) {
                    // This is the only error path apart from kinds 9 and 12 that also passes the
                    // full Res to its handler, not just the activity.
                    activity.handleErrors(res.error, CheckoutErrorHandler(activity, res, 1))
                }
                return Unit
            }
            // Verification session result: either the identity sheet is opened, or verification is
            // treated as already satisfied.
            1 -> {
                val res = result as Res<*>
                val activity = receiver as CheckoutActivity
                activity.stopProgress()
                if (res is Res.SUCCESS) {
                    val ephemeralKeySecret = (res.data as ResponseVerificationPayment).ephemeralKeySecret
                    // A null or zero-length ephemeral key skips the identity sheet entirely and
                    // goes straight to onVerificationPassed. Only a non-empty key opens the sheet
                    // with the response id.
                    if (ephemeralKeySecret != null && ephemeralKeySecret.length != 0) {
                        val sheet = activity.identitySheet
                        val id = (res.data as ResponseVerificationPayment).id
                        val secret = (res.data as ResponseVerificationPayment).ephemeralKeySecret!!
                        sheet.present(id, secret)
                    } else {
                        activity.onVerificationPassed()
                    }
                } else if (res is Res.ERROR) {
                    activity.handleErrors(res.error, CheckoutHandler(activity, 13))
                }
                return Unit
            }
            // Verification status result: success continues the checkout through
            // onVerificationPassed.
            2 -> {
                val res = result as Res<*>
                val activity = receiver as CheckoutActivity
                activity.stopProgress()
                if (res is Res.SUCCESS) {
                    activity.onVerificationPassed()
                } else if (res is Res.ERROR) {
                    // The flag is set before handleErrors runs, so whatever that call triggers can
                    // already see that verification failed.
                    activity.hasVerificationError = true
                    activity.handleErrors(res.error, CheckoutHandler(activity, 7))
                }
                return Unit
            }
            // Checks whether verification is needed. Progress is stopped here only on the paths
            // that end the flow, not when a documents request follows.
            3 -> {
                val res = result as Res<*>
                val activity = receiver as CheckoutActivity
                if (res is Res.SUCCESS) {
                    // When isDeniedVerification is false, a documents request is launched for the
                    // activity's documentType with a one-element landlord list holding userId.
                    // When it is true, verification is considered passed.
                    if (!(res.data as ResponseNeedVerificationPayment).isDeniedVerification) {
                        val viewModel = activity.requireViewModel()
                        val document = TypeOfDocument(type = activity.documentType, landlordId = listOf(activity.userId))
                        // Runs in viewModelScope, so the request is tied to the view model's
                        // lifetime rather than the activity's, and this invoke returns before it
                        // completes.
                        viewModel.viewModelScope.launch { CheckoutDocumentsAction(viewModel, document, null).invoke(this) }
                    } else {
                        activity.stopProgress()
                        activity.onVerificationPassed()
                    }
                } else if (res is Res.ERROR) {
                    activity.stopProgress()
                    activity.handleErrors(res.error, CheckoutHandler(activity, 2))
                }
                return Unit
            }
            // On success, submits landlords using a list with the single entry activity.userId;
            // the submit's own result reaches another handler.
            4 -> {
                val res = result as Res<*>
                val activity = receiver as CheckoutActivity
                activity.stopProgress()
                if (res is Res.SUCCESS) {
                    activity.requireViewModel().submitLandlords(listOf(activity.userId))
                } else if (res is Res.ERROR) {
                    activity.handleErrors(res.error, CheckoutHandler(activity, 8))
                }
                return Unit
            }
            // Payment methods result. The list is stored on the activity and the screen content is
            // revealed.
            5 -> {
                val res = result as Res<*>
                val activity = receiver as CheckoutActivity
                activity.stopProgress()
                if (res is Res.SUCCESS) {
                    // Stored on the activity before onPaymentsLoaded runs, so that callback and
                    // later code read the same Payments object.
                    activity.payments = res.data as Payments
                    activity.onPaymentsLoaded(res.data as Payments)
                    // The scroll view is made visible only on success; on error its visibility is
                    // left unchanged.
                    val scroll: View = activity.requireBinding().scroll
                    scroll.visibility = View.VISIBLE
                } else if (res is Res.ERROR) {
                    activity.handleErrors(res.error, CheckoutHandler(activity, 1))
                }
                return Unit
            }
            // Leaves everything, including stopping progress and error handling, to
            // handleCheckoutResponse. The generic cast is not checked at runtime, so a mismatched
            // data type would only fail where the data is used.
            6 -> {
                val res = result as Res<*>
                val activity = receiver as CheckoutActivity
                @Suppress("UNCHECKED_CAST")
                activity.handleCheckoutResponse(res as Res<CheckoutResponse>)
                return Unit
            }
            // Autopay setup result: on success, a non-cancelable success dialog is shown whose
            // option runs CheckoutActionHandler with kind 0.
            7 -> {
                val res = result as Res<*>
                val activity = receiver as CheckoutActivity
                activity.stopProgress()
                if (res is Res.SUCCESS) {
                    val title = activity.getString(R.string.success)
                    val message = activity.getString(R.string.autopay_successfully)
                    activity.showDialog(
                        title = title,
                        message = message,
                        isCancelable = false,
                        dialogType = DialogType.SUCCESS,
                        optionFunction = { CheckoutActionHandler(activity, 0)() }
                    )
                } else if (res is Res.ERROR) {
                    activity.handleErrors(res.error, CheckoutHandler(activity, 0))
                }
                return Unit
            }
            // Checkout completion result. It either chains the credit report request or ends the
            // flow with an autopay or success dialog.
            8 -> {
                val res = result as Res<*>
                val activity = receiver as CheckoutActivity
                if (res is Res.SUCCESS) {
                    // With rent reporting switched on, progress stays visible because the
                    // setupTellaRio request follows. A missing transaction id is sent as an
                    // empty string.
                    if (activity.requireBinding().rrLayout.checkboxYes.isChecked) {
                        // SSN and birth date are read as raw text from the form at this moment.
                        // leaseId may be null when there is no tellaRioTransaction or it has no
                        // lease.
                        val socialSecurityNumber = activity.requireBinding().rrLayout.socialSecurityNumber
                        val dateOfBirth = activity.requireBinding().rrLayout.dateOfBirth
                        val viewModel = activity.requireViewModel()
                        val transactionId = activity.tellaRioTransaction?.id?.toString() ?: ""
                        val leaseId = activity.tellaRioTransaction?.lease?.id
                        val ssnText = socialSecurityNumber.text.toString()
                        val birthDateText = dateOfBirth.text.toString()
                        val addressInfo = activity.addressInfo
                        viewModel.requestCreditReport(
                            transactionId,
                            CheckoutTellaRioData(
                                leaseId = leaseId,
                                ssn = ssnText,
                                birthday = birthDateText,
                                addressInfo = addressInfo
                            )
                        )
                    } else {
                        activity.stopProgress()
                        // All three conditions must hold to offer autopay: countOfRecurrings above
                        // zero, the view model allowing the dialog, and the transaction's
                        // recurring permitting setup. A null transaction or recurring fails
                        // through the == true comparison.
                        if (activity.checkoutConfig.countOfRecurrings > 0 && activity.requireViewModel().shouldShowAutopayDialog()
                            && activity.checkoutConfig.transaction?.recurring?.canSetupAutopay() == true
                        ) {
                            activity.showAutopayDialog()
                        } else {
                            val dialogType = DialogType.SUCCESS
                            val message = activity.getString(R.string.success_checkout_text)
                            // The dialog is not cancelable, so the flow continues only through its
                            // option, CheckoutActionHandler with kind 2.
                            activity.showDialog(
                                title = activity.getString(R.string.success),
                                message = message,
                                isCancelable = false,
                                dialogType = dialogType,
                                optionFunction = { CheckoutActionHandler(activity, 2)() }
                            )
                        }
                    }
                } else if (res is Res.ERROR) {
                    activity.stopProgress()
                    activity.handleErrors(res.error, CheckoutHandler(activity, 5))
                }
                return Unit
            }
            // Checkout confirmation result: builds Stripe ConfirmPaymentIntentParams from the
            // returned client secret and confirms them through paymentLauncher.
            9 -> {
                val res = result as Res<*>
                val activity = receiver as CheckoutActivity
                activity.stopProgress()
                if (res is Res.SUCCESS) {
                    val checkoutData = activity.selectedPayment
                    val params: ConfirmPaymentIntentParams
                    // Only a selected payment of type CASH_APP uses Cash App Pay params. Any other
                    // card type, or a null selectedPayment, takes the card path.
                    if (checkoutData?.getPaymentCardType() == CardTypes.CASH_APP) {
                        params = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                            PaymentMethodCreateParams.createCashAppPay(),
                            (res.data as ConfirmCheckoutResponse).clientSecret
                        )
                    } else {
                        // seonHelper is assigned only on the card path, before confirm is issued,
                        // and wraps the activity and this result.
                        activity.seonHelper = DelegatingAction(27, activity, res)
                        params = ConfirmPaymentIntentParams.create(
                            (res.data as ConfirmCheckoutResponse).clientSecret,
                            PaymentMethod.Type.Card
                        )
                    }
                    // If paymentLauncher is null, nothing is confirmed and no error is shown,
                    // although progress has already been stopped.
                    activity.paymentLauncher?.confirm(params)
                } else if (res is Res.ERROR) {
                    activity.handleErrors(res.error, CheckoutErrorHandler(activity, res, 2))
                }
                return Unit
            }
            // Same flow as kind 8. The only differences are the success dialog option,
            // CheckoutActionHandler kind 1, and the error handler, CheckoutHandler kind 4.
            10 -> {
                val res = result as Res<*>
                val activity = receiver as CheckoutActivity
                if (res is Res.SUCCESS) {
                    // With rent reporting checked, progress stays on and the credit report request
                    // is sent. A missing transaction id becomes an empty string.
                    if (activity.requireBinding().rrLayout.checkboxYes.isChecked) {
                        val socialSecurityNumber = activity.requireBinding().rrLayout.socialSecurityNumber
                        val dateOfBirth = activity.requireBinding().rrLayout.dateOfBirth
                        val viewModel = activity.requireViewModel()
                        val transactionId = activity.tellaRioTransaction?.id?.toString() ?: ""
                        val leaseId = activity.tellaRioTransaction?.lease?.id
                        val ssnText = socialSecurityNumber.text.toString()
                        val birthDateText = dateOfBirth.text.toString()
                        val addressInfo = activity.addressInfo
                        viewModel.requestCreditReport(
                            transactionId,
                            CheckoutTellaRioData(
                                leaseId = leaseId,
                                ssn = ssnText,
                                birthday = birthDateText,
                                addressInfo = addressInfo
                            )
                        )
                    } else {
                        activity.stopProgress()
                        // Autopay is offered only when all three conditions hold; a null
                        // transaction or recurring sends the flow to the plain success dialog.
                        if (activity.checkoutConfig.countOfRecurrings > 0 && activity.requireViewModel().shouldShowAutopayDialog()
                            && activity.checkoutConfig.transaction?.recurring?.canSetupAutopay() == true
                        ) {
                            activity.showAutopayDialog()
                        } else {
                            val dialogType = DialogType.SUCCESS
                            val message = activity.getString(R.string.success_checkout_text)
                            activity.showDialog(
                                title = activity.getString(R.string.success),
                                message = message,
                                isCancelable = false,
                                dialogType = dialogType,
                                optionFunction = { CheckoutActionHandler(activity, 1)() }
                            )
                        }
                    }
                } else if (res is Res.ERROR) {
                    activity.stopProgress()
                    activity.handleErrors(res.error, CheckoutHandler(activity, 4))
                }
                return Unit
            }
            // Bank account setup result: on success, opens the Stripe bank account collection flow
            // using the setup intent's client secret.
            11 -> {
                val res = result as Res<*>
                val activity = receiver as CheckoutActivity
                activity.stopProgress()
                if (res is Res.SUCCESS) {
                    val launcher = activity.bankAccountLauncher
                    val stripePublicKey = Config.stripePublicKey
                    val clientSecret = (res.data as PaymentResponse).clientSecret
                    // The current user is read twice from the data store. With no user, both the
                    // full name and the email fall back to empty strings.
                    val user = (activity.requireViewModel().dataStore as AppDataStore).currentUser().value as User?
                    val fullName = user?.fullName ?: ""
                    val currentUser = (activity.requireViewModel().dataStore as AppDataStore).currentUser().value as User?
                    val email = currentUser?.email ?: ""
                    // With a null bankAccountLauncher nothing is presented, although progress is
                    // already stopped.
                    launcher?.presentWithSetupIntent(
                        publishableKey = stripePublicKey,
                        clientSecret = clientSecret,
                        configuration = CollectBankAccountConfiguration.USBankAccount(fullName, email)
                    )
                } else if (res is Res.ERROR) {
                    activity.handleErrors(res.error, CheckoutHandler(activity, 6))
                }
                return Unit
            }
            // Added payment method result. Progress is left running on success because checkout
            // data is reloaded next.
            12 -> {
                val res = result as Res<*>
                val activity = receiver as CheckoutActivity
                if (res is Res.SUCCESS) {
                    // Resolves the payment's type into PaymentTypes; that value drives both fee
                    // calculations below.
                    val types = PaymentTypes.find((res.data as Payment).type)
                    val instance = Calendar.getInstance()
                    instance.set(Calendar.YEAR, (res.data as Payment).details?.expirationYear ?: 0)
                    instance.set(Calendar.MONTH, (res.data as Payment).details?.expirationMonth ?: 0)
                    val type = (res.data as Payment).addon()?.nextAction?.type
                    // A payment still awaiting microdeposit verification is not made the selected
                    // payment. Checkout data is reloaded with paymentsType in both cases.
                    if (type != PaymentTypes.VERIFY_WITH_MICRODEPOSITS.value) {
                        val id = (res.data as Payment).id
                        val bankName = (res.data as Payment).details?.bankName
                        val data = res.data as Payment
                        // Fees are computed from the resolved type and this payment before
                        // PaymentCheckoutData is built, so the selection carries its own fee list
                        // and amount.
                        val fees = activity.getFeeList(types, res.data as Payment)
                        val feeAmount = activity.getCalculatedFee(types, res.data as Payment)
                        activity.selectedPayment = PaymentCheckoutData(id, types, bankName, data, fees, feeAmount)
                    }
                    activity.requireViewModel().loadCheckoutData(activity.checkoutConfig.paymentsType)
                } else if (res is Res.ERROR) {
                    activity.stopProgress()
                    // Only the error path stops progress here; on success, stopping progress is
                    // left to whatever handles the reloaded data.
                    activity.handleErrors(res.error, CheckoutErrorHandler(activity, res, 0))
                }
                return Unit
            }
            // Reporting setup result. The success message and the analytics event both depend on
            // the rent reporting checkbox.
            13 -> {
                val res = result as Res<*>
                val activity = receiver as CheckoutActivity
                activity.stopProgress()
                if (res is Res.SUCCESS) {
                    // A checked box selects success_enable_rent_rr, an unchecked one selects
                    // success_enable_rr. The box is read again below rather than cached.
                    val messageId = if (activity.requireBinding().rrLayout.checkboxYes.isChecked) {
                        R.string.success_enable_rent_rr
                    } else {
                        R.string.success_enable_rr
                    }
                    if (activity.requireBinding().rrLayout.checkboxYes.isChecked) {
                        val viewModel = activity.requireViewModel()
                        viewModel.trackEvent(AnalyticsEventNames.TENANT_SETUP_REPORTING_CHECKOUT)
                    }
                    val title = activity.getString(R.string.success)
                    val message = activity.getString(messageId)
                    // The dialog option and the error handler both use kind 17 of their respective
                    // classes.
                    activity.showDialog(
                        title = title,
                        message = message,
                        dialogType = DialogType.SUCCESS,
                        optionFunction = { CheckoutActionHandler(activity, 17)() }
                    )
                } else if (res is Res.ERROR) {
                    activity.handleErrors(res.error, CheckoutHandler(activity, 17))
                }
                return Unit
            }
        }
        // Reached only when kind is outside 0 to 13, so such an instance does nothing with its
        // argument.
        return Unit
    }
}
