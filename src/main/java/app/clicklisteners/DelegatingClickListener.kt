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
import delegates.DelegateHolder
import delegates.item
import app.form.DialogContentLambda
import app.home.sections.HomeAuthLambda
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
 * Routes a click by the action code, casting target and payload to the types that code expects. A
 * mismatched pair throws ClassCastException only when the view is clicked, not when the listener
 * is built.
 */
class DelegatingClickListener(val action: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    /**
     * The view may be null. Only actions 7, 8 and 9 pass it on.
     */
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
            // A missing file name is passed as an empty string.
            target.onRetry.invoke(item.messageFile.name.orEmpty(), item.messageFile.id, item.messageFile.fileUrl, false)
        }

            5 -> {
            (target as HomeAuthLambda).invoke((payload as DelegateHolder).item())
        }

            6 -> {
            val item = payload as User
            val target = target as ContactViewHolder

            target.onItemClick.invoke(item)

        }

            10 -> {
            val activity = target as CheckoutActivity
            val googlePayLauncher = payload as GooglePayPaymentMethodLauncher
            // While shouldProceed is set, a click only starts verification and no payment path
            // runs.
            if (activity.shouldProceed) {
                activity.verifyLandlordOrSubmit()
            } else {
                when (activity.selectedPayment?.type) {
                    // The currency is fixed to USD, and the total goes through toCents before
                    // reaching Google Pay.
                    PaymentTypes.GOOGLE_PAY -> googlePayLauncher.present(
                        currencyCode = "USD",
                        amount = activity.totalAmount.toCents(),
                    )

                    PaymentTypes.BANK_ACCOUNT -> {
                        // Progress is shown before seon verification starts. Codes 2 and 3 tell
                        // the two callback paths apart.
                        activity.startProgress()
                        activity.seonBuilder!!.verify(CheckoutCallback(activity, 2))
                    }

                    else -> {
                        activity.startProgress()
                        // False when the payment, its details or its funding value is null.
                        val isDebit =
                            activity.selectedPayment?.payment?.details?.funding == FundingStripeCards.DEBIT.value
                        // Set before seon.verify is called, pairing the payment type with the
                        // debit flag.
                        activity.requireViewModel().selectedPayment =
                            activity.selectedPayment?.type to isDebit
                        activity.seonBuilder!!.verify(CheckoutCallback(activity, 3))
                    }
                }
            }
        }

            11 -> {
            val activity = target as CheckoutActivity
            // Null is handled like true: only an explicit false takes the past-reporting branch.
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
                        // The data fields are null when setupData is absent, and the coupon is
                        // null when none is applied.
                        val subscription = CreditBureauSubscription(
                            includeBackRentReport = data?.includeBackRentReport,
                            includeEndedLeases = data?.includeEndedLeases,
                            paymentMethodId = paymentIntentId,
                            couponId = appliedCoupon.value?.id,
                        )
                        // Runs in the view model's scope, so it is tied to the view model's
                        // lifetime rather than this click.
                        val submission = PastReportingSubmission(this, data, subscription)
                        viewModelScope.launch { submission() }
                    }
                }
            }
        }

            12 -> {
            val activity = target as CheckoutActivity
            val dates = payload as ArrayList<*>
            val presenter = activity.dialog as DialogPresenter
            val request = activity.selectedPayment
            val onClick = CheckoutHandler(activity, 14)
            val holder = presenter.holder
            // A new sheet is created and shown only when none is visible, so repeated taps do not
            // stack date sheets.
            if (!holder.bottomSheet.isShowing) {
                holder.bottomSheet = EdgeToEdgeBottomSheetDialog(activity, holder.theme)
                holder.bottomSheet.show(
                    R.layout.dialog_bottom_dates,
                    DialogContentLambda(request, dates, onClick, 4),
                )
            }
        }

            // Same handling as actions 5 and 14.
            13 -> {
            (target as HomeAuthLambda).invoke((payload as DelegateHolder).item())
        }

            14 -> {
            (target as HomeAuthLambda).invoke((payload as DelegateHolder).item())
        }

            15 -> {
            val item = payload as AttachmentData.MessageFileToDownload
            val target = target as FileToDownloadViewHolder
            // A missing file name is passed as an empty string, as in action 2.
            target.onFileView.invoke(item.messageFile.name.orEmpty(), item.messageFile.id, item.messageFile.fileUrl, false)
        }

            21 -> {
            val item = payload as GeneralMessageUI
            val target = target as MessageViewHolder
            target.onClickMessage.invoke(item)
        }

            22 -> {
            (target as ViewMaintenanceRequestLambda).invoke((payload as DelegateHolder).item())
        }

            23 -> {
            (target as NotifyFragmentCallback).invoke((payload as DelegateHolder).item())
        }

            24 -> {
            (target as DismissThenInvokeAction).invoke((payload as DelegateHolder).item())
        }

            25 -> {
            (target as DismissThenInvokeAction).invoke((payload as DelegateHolder).item())
        }

            26 -> {
            (target as DismissThenInvokeAction).invoke((payload as DelegateHolder).item())
        }

            27 -> {
            with(target as EdgeToEdgeBottomSheetDialog) {
                // The task is registered before dismiss() so it runs once the sheet is gone, not
                // while it is still showing.
                runAfterDismiss(SwitchLambda(payload as DispatchTask, 13) as () -> Unit)
                dismiss()
            }
        }

            28 -> {
            with(target as EdgeToEdgeBottomSheetDialog) {
                // Same order as action 27: the delete action waits for the dismissal.
                runAfterDismiss(SwitchLambda(payload as DeletePaymentAction, 14) as () -> Unit)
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

/*
 * Actions that no caller of this listener passes, as the first commit had them, with the imports
 * only they used. 8 and 9 copy the payment SDK's own click handlers (3DS2 challenge button,
 * shipping-method row), which the SDK holds and keeps internal. 3, 4, 7 and 16-20 name classes and
 * helpers that exist nowhere in the tree (ChoiceSelectionHolder, QuestionViewHolder,
 * MultiTypeAdapter, ChoiceSelectedCallback, invokeDeleteCallback, ApplicationData). They stay out
 * of the build here.
 *
 * import com.bumptech.glide.e_2
 * import com.mobile.whitelabel.base.files.adapter.delegate.invokeDeleteCallback
 * import com.mobile.whitelabel.models.screening.verify.questions.Choice
 * import com.mobile.whitelabel.models.screening.verify.questions.Question
 * import com.mobile.whitelabel.presentation.main.applications.screening.verify.questions.ScreeningQuestionsFragment
 * import com.stripe.android.stripe3ds2.views.ChallengeActivity
 * import com.stripe.android.stripe3ds2.views.ThreeDS2Button
 * import com.stripe.android.view.ShippingMethodAdapter
 * import app.applications.ApplicationData
 * import app.results.ApplicationResult
 * import app.ui.selection.ChoiceSelectionHolder
 * import app.ui.selection.MultiTypeAdapter
 * import app.ui.selection.QuestionViewHolder
 * import app.screening.questions.ChoiceSelectedCallback
 * import app.search.HomeSearchCallback
 * import app.search.ListingSelectionHandler
 *
 *             3 -> {
 *             (target as ChoiceSelectionHolder).onChoice.invoke(payload as Choice)
 *         }
 *
 *             4 -> {
 *             val item = payload as Question
 *             val viewHolder = target as QuestionViewHolder
 *             val key = item.key
 *             val choices = item.choices
 *             val answerHolder = viewHolder.binding.answer
 *             val position = viewHolder.absoluteAdapterPosition
 *             // The view holder's listener must be the screening questions fragment, or this cast
 *             // throws.
 *             val fragment = viewHolder.listener as ScreeningQuestionsFragment
 *             // Reopen the choice list with the question's current answer preselected
 *             val result = fragment.questionsAdapter.items
 *                 .firstOrNull { (it as ApplicationResult).key == key } as ApplicationResult?
 *             val index = fragment.questionsAdapter.items.indexOf(result)
 *             // With no result for the key, nothing is preselected, and index is -1 when the items
 *             // hold no null.
 *             val adapter = MultiTypeAdapter(
 *                 result?.answer as Choice?,
 *                 ChoiceSelectedCallback(index, fragment, position, key, answerHolder),
 *             )
 *             adapter.addItems(choices)
 *             (fragment.dialog as DialogPresenter).showList(adapter)
 *         }
 *
 *             // The only branch that hands its view to a shared helper instead of a holder callback.
 *             7 -> invokeDeleteCallback(target as Function1<Any?, Unit>, payload, view)
 *
 *             8 -> {
 *             ChallengeActivity.q(target as ThreeDS2Button, payload as ChallengeActivity, view)
 *         }
 *
 *             9 -> {
 *             ShippingMethodAdapter.a(target as ShippingMethodAdapter, payload as ShippingMethodAdapter.ShippingMethodViewHolder, view)
 *         }
 *
 *             16 -> {
 *             (target as HomeSearchCallback).invoke(((payload as DelegateHolder).item() as ApplicationData).id)
 *         }
 *
 *             17 -> {
 *             with((payload as DelegateHolder).item() as ApplicationData) {
 *                 (target as ListingSelectionHandler).invoke(id, count!!)
 *             }
 *         }
 *
 *             18 -> {
 *             val item = payload as DelegateHolder
 *             val delegate = target as HomeSearchCallback
 *             delegate.invoke((item.item() as ApplicationData).id)
 *         }
 *
 *             19 -> {
 *             (target as HomeSearchCallback).invoke(((payload as DelegateHolder).item() as ApplicationData).id)
 *         }
 *
 *             20 -> {
 *             with((payload as DelegateHolder).item() as ApplicationData) {
 *                 (target as ListingSelectionHandler).invoke(id, e_2.c(street, city, state))
 *             }
 *         }
 *
 */
