/*
 * Routes every click to one of many handlers chosen by an integer action code, which fixes how
 * `target` and `payload` are cast and which callback receives them. Most codes pass an
 * adapter-delegate holder's item, or the payload itself, to a view holder's or lambda's callback.
 * The checkout codes read the activity's state to choose between submitting, presenting a wallet
 * payment or starting verification. The sheet codes queue work to run after a bottom sheet closes
 * and then close it. Nothing checks the casts against the code, so a mismatched pair throws
 * `ClassCastException` only when clicked.
 */
package app.clicklisteners

import android.view.View
import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.extension.show
import com.mobile.whitelabel.base.extension.toCents
import com.mobile.whitelabel.enums.FundingStripeCards
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.home.ViewOverdueInvoice
import com.mobile.whitelabel.models.jsonapi.CreditBureauSubscription
import com.mobile.whitelabel.models.jsonapi.user.User
import com.mobile.whitelabel.models.messages.ui.GeneralMessageUI
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.tenantcloud.tenant.R
import app.checkout.CheckoutCallback
import app.checkout.CheckoutHandler
import app.checkout.PastReportingSubmission
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import delegates.item
import app.form.DialogContentLambda
import overdue.OverdueInvoiceViewHolder
import filedownloaderror.FileDownloadErrorViewHolder
import app.adapter.ContactViewHolder
import app.files.FileToDownloadViewHolder
import app.notifications.NotifyFragmentCallback
import app.lambda.SwitchLambda
import app.maintenance.actions.ViewMaintenanceRequestLambda
import app.tenant.callbacks.DeletePaymentAction
import app.async.DispatchTask
import app.charset.DeferredAction
import app.navigation.request.ListFragmentCallback
import app.dialog.actions.DialogPresenter
import app.dialog.actions.DismissThenInvokeAction
import kotlinx.coroutines.launch
import messages.delegate.MessageViewHolder

/**
 * The three values are fixed at construction, and the listener keeps no other state. The code must
 * match the pair of types: action 6, for example, needs a `ContactViewHolder` target and a `User`
 * payload. Codes without a branch (3, 4, 7–9, 16–20, negatives, above 28) reach `else`, which
 * casts `target` to `DeferredAction` and `payload` to the sheet.
 */
class DelegatingClickListener(val action: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                (target as ListFragmentCallback).invoke(payload as MaintenanceRequest)
            }

            1 -> {
            (target as OverdueInvoiceViewHolder).onAction.invoke(payload as ViewOverdueInvoice)
        }

            2 -> {
            val item = payload as AttachmentData.MessageFileDownloadingError
            val target = target as FileDownloadErrorViewHolder
            // A null file name is passed as an empty string.
            target.onRetry.invoke(item.messageFile.name.orEmpty(), item.messageFile.id, item.messageFile.fileUrl, false)
        }

            // `item()` is read at click time, so the callback gets whatever item the holder is
            // bound to when clicked, not when the listener was built.
            5 -> {
            (target as HomeAuthLambda).invoke((payload as DelegateHolder<*>).item())
        }

            6 -> {
            val item = payload as User
            val target = target as ContactViewHolder

            target.onItemClick.invoke(item)

        }

            10 -> {
            val activity = target as CheckoutActivity
            val googlePayLauncher = payload as GooglePayPaymentMethodLauncher
            // When `shouldProceed` is true, none of the payment-type branches run and no progress
            // indicator is started here.
            if (activity.shouldProceed) {
                activity.verifyLandlordOrSubmit()
            } else {
                // A null `selectedPayment` or any type other than the two named ones takes the
                // `else` branch.
                when (activity.selectedPayment?.type) {
                    // The currency is always "USD", and the total is converted to cents before the
                    // launcher sees it.
                    PaymentTypes.STRIPE_PAY -> googlePayLauncher.present(
                        currencyCode = "USD",
                        amount = activity.totalAmount.toCents(),
                    )

                    PaymentTypes.BT_PAY -> {
                        activity.startProgress()
                        activity.seon.verify(CheckoutCallback(activity, 2))
                    }

                    else -> {
                        activity.startProgress()
                        // True only when the card's funding equals the DEBIT value, so missing
                        // payment details give false.
                        val isDebit =
                            activity.selectedPayment?.payment?.details?.funding == FundingStripeCards.DEBIT.value
                        // Stored as a (type, isDebit) pair before verification begins, so it is
                        // already set when the callback runs.
                        activity.requireViewModel().selectedPayment =
                            activity.selectedPayment?.type to isDebit
                        activity.seon.verify(CheckoutCallback(activity, 3))
                    }
                }
            }
        }

            11 -> {
            val activity = target as CheckoutActivity
            // Null and true both request the credit report, and only an explicit false takes the
            // past-reporting path.
            val isLoadReport = payload as Boolean?
            if (activity.shouldProceed) {
                activity.verifyLandlordOrSubmit()
            } else {
                activity.startProgress()
                if (isLoadReport != false) {
                    activity.requireViewModel().requestCreditReport(
                        activity.getPaymentMethodId().orEmpty(),
                        activity.setupData?.tellaRioData,
                    )
                } else {
                    with(activity.requireViewModel()) {
                        val paymentIntentId = activity.getPaymentMethodId().orEmpty()
                        val data = activity.setupData?.tellaRioData
                        // When `setupData` is null, both include flags are null, and the coupon id
                        // comes from the coupon applied at click time.
                        val subscription = CreditBureauSubscription(
                            includeBackRentReport = data?.includeBackRentReport,
                            includeEndedLeases = data?.includeEndedLeases,
                            paymentMethodId = paymentIntentId,
                            couponId = appliedCoupon.value?.id,
                        )
                        val submission = PastReportingSubmission(this, data, subscription)
                        // Launched in `viewModelScope`, so the submission is tied to the view
                        // model, not to the activity or this listener.
                        viewModelScope.launch { submission() }
                    }
                }
            }
        }

            12 -> {
            val activity = target as CheckoutActivity
            // The element type is not checked here, and the list is handed unchanged to the dialog
            // content.
            val dates = payload as ArrayList<*>
            val presenter = activity.dialog as DialogPresenter
            val request = activity.selectedPayment
            val onClick = CheckoutHandler(activity, 14)
            val holder = presenter.holder
            // While a sheet is showing, further clicks do nothing; otherwise a fresh dialog
            // replaces the holder's old one before showing.
            if (!holder.bottomSheet.isShowing) {
                holder.bottomSheet = EdgeToEdgeBottomSheetDialog(activity, holder.theme)
                holder.bottomSheet.show(
                    R.layout.dialog_bottom_dates,
                    DialogContentLambda(request, dates, onClick, 4),
                )
            }
        }

            13 -> {
            (target as HomeAuthLambda).invoke((payload as DelegateHolder<*>).item())
        }

            14 -> {
            (target as HomeAuthLambda).invoke((payload as DelegateHolder<*>).item())
        }

            15 -> {
            val item = payload as AttachmentData.MessageFileToDownload
            val target = target as FileToDownloadViewHolder
            target.onFileView.invoke(item.messageFile.name.orEmpty(), item.messageFile.id, item.messageFile.fileUrl, false)
        }

            21 -> {
            val item = payload as GeneralMessageUI
            val target = target as MessageViewHolder
            target.onClickMessage.invoke(item)
        }

            22 -> {
            (target as ViewMaintenanceRequestLambda).invoke((payload as DelegateHolder<*>).item())
        }

            23 -> {
            (target as NotifyFragmentCallback).invoke((payload as DelegateHolder<*>).item())
        }

            24 -> {
            (target as DismissThenInvokeAction).invoke((payload as DelegateHolder<*>).item())
        }

            25 -> {
            (target as DismissThenInvokeAction).invoke((payload as DelegateHolder<*>).item())
        }

            26 -> {
            (target as DismissThenInvokeAction).invoke((payload as DelegateHolder<*>).item())
        }

            27 -> {
            // The hook is registered before `dismiss()` so that this same dismissal triggers it.
            with(target as EdgeToEdgeBottomSheetDialog) {
                runAfterDismiss(SwitchLambda(payload as DispatchTask, 13))
                dismiss()
            }
        }

            28 -> {
            with(target as EdgeToEdgeBottomSheetDialog) {
                runAfterDismiss(SwitchLambda(payload as DeletePaymentAction, 14))
                dismiss()
            }
        }

            else -> {
            (target as DeferredAction).invoke()
            (payload as EdgeToEdgeBottomSheetDialog).dismiss()
        }
        }
    }
}

// The adapter-delegate holder, under the name and the one type argument the actions above use.
private typealias DelegateHolder<I> = AdapterDelegateViewBindingViewHolder<I, ViewBinding>

// The wallet payment types, the fingerprint session and the sheet's after-dismiss hook under the
// names the actions above use: Google Pay through the payment SDK's launcher, the bank-account
// payment, the checkout's SEON session.
private val PaymentTypes.Companion.STRIPE_PAY get() = PaymentTypes.GOOGLE_PAY
private val PaymentTypes.Companion.BT_PAY get() = PaymentTypes.BANK_ACCOUNT
private val CheckoutActivity.seon get() = seonBuilder!!

/**
 * Function types are erased at runtime, so this cast never fails and only lets a value-returning
 * lambda fit the `Unit` hook.
 */
@Suppress("UNCHECKED_CAST")
private fun EdgeToEdgeBottomSheetDialog.runAfterDismiss(action: () -> Any?) = runAfterDismiss(action as () -> Unit)

// The home screen's item callback by its function type only, so this listener does not depend on
// the home screen's own classes.
private typealias HomeAuthLambda = (Any?) -> Unit
