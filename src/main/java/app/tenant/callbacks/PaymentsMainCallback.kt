/*
 * Routes the results and clicks of the payments settings screen through one callable class. Each
 * instance carries a fixed case index, and invoke casts its argument to the type that case
 * expects, so a value of the wrong type throws ClassCastException. Case 0 renders a loaded list
 * and wires row clicks to new instances with cases 1 to 3, which ask for confirmation before
 * calling removePayment. Cases 5, 7 and 8 handle Res results, tracking analytics and reloading on
 * success. Their errors go to instances with cases 9 or 10 or to a SwitchLambda. Cases 6 and 8
 * start in-app review with case 4 as its callback.
 */
package app.tenant.callbacks

import android.content.Intent

import com.mobile.whitelabel.base.config.Config
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.inAppReviewInit
import com.mobile.whitelabel.databinding.FragmentPaymentsMainBinding
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.ApiErrors
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.payments.PaymentResponse
import com.mobile.whitelabel.models.payments.Payments
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual.ManualBankAccountActivity
import com.mobile.whitelabel.presentation.main.more.settings.payments.main.PaymentsMainFragment
import com.stripe.android.payments.bankaccount.CollectBankAccountConfiguration
import com.tenantcloud.tenant.R

import adapters.BindingAdapterDelegate
import androidx.core.view.isVisible
import app.actions.ActionDispatcher
import app.callbacks.ActionLambda
import app.callbacks.BindingFactory
import app.dialog.actions.DialogType
import app.dispatch3.SwitchLambda
import app.dispatch4.DispatchingFunction
import app.payments.adapters.MultiDelegateAdapter
import app.ui.inflate.ParentInflateFunction
import androidx.core.os.bundleOf
import lease.ui.ItemPredicate

// Holds the callbacks of the payments screen; caseIndex selects which one runs.
class PaymentsMainCallback(
    private val fragment: PaymentsMainFragment,
    private val caseIndex: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> { // payments list loaded
                // The result is acted on only when contentIfNotHandled is true; otherwise the
                // whole case does nothing.
                val loadRequest = value as Res<*>
                if (loadRequest.contentIfNotHandled) {
                    with(fragment) {
                        // Progress stops for every handled result, before success or error is
                        // checked.
                        stopProgress()
                        if (loadRequest is Res.SUCCESS) {
                            val data: Payments = loadRequest.data as Payments
                            // Taps on rows of this delegate open the confirmation of case 1, and
                            // the Int passed in becomes the index given to removePayment.
                            val onItemClick: (Int) -> Unit = PaymentsMainCallback(this@with, 1)
                            val adapterDelegateCard = BindingAdapterDelegate(
                                BindingFactory(25),
                                ItemPredicate(4),
                                ActionLambda(onItemClick, 29),
                                ParentInflateFunction.DEFAULT_INSTANCE
                            )

                            // Same wiring as the card delegate, but through case 2, whose dialog
                            // is identical.
                            val onItemClick2: (Int) -> Unit = PaymentsMainCallback(this@with, 2)
                            val adapterDelegate1 = BindingAdapterDelegate(
                                BindingFactory(24),
                                ItemPredicate(3),
                                ActionLambda(onItemClick2, 28),
                                ParentInflateFunction.ALTERNATE_INSTANCE
                            )

                            // Taps on this row type go to DispatchingFunction with code 8 instead
                            // of a delete confirmation.
                            val onItemClick4 = DispatchingFunction(this@with, 8)
                            val adapterDelegate1_2 = BindingAdapterDelegate(
                                BindingFactory(20),
                                ItemPredicate(2),
                                ActionLambda(onItemClick4, 18),
                                ParentInflateFunction.DEFAULT_INSTANCE
                            )

                            // Bank rows send taps to case 3, whose dialog uses the bank account
                            // title.
                            val onItemClick3: (Int) -> Unit = PaymentsMainCallback(this@with, 3)
                            val adapterDelegateBank = BindingAdapterDelegate(
                                BindingFactory(19),
                                ItemPredicate(1),
                                ActionLambda(onItemClick3, 17),
                                ParentInflateFunction.ALTERNATE_INSTANCE
                            )

                            // A new adapter is built and attached on every handled success,
                            // replacing the previous one on the recycler view.
                            val adapter = MultiDelegateAdapter(
                                adapterDelegate1, adapterDelegateBank, adapterDelegateCard, adapterDelegate1_2
                            )

                            // Only entries whose type equals paymentType.value are shown, so each
                            // screen lists one payment type. If none match, the list is empty.
                            adapter.setItems(
                                data.list.filter {
                                    it.type == paymentType.value
                                }
                            )

                            with(fragment.requireBinding() as FragmentPaymentsMainBinding) {
                                recyclerView.adapter = adapter
                                // The add button and the warning are exact opposites: once the
                                // limit for the current type is reached, the button hides and the
                                // warning shows. Every type other than CARD reads the bankAccount
                                // limit.
                                if (paymentType == PaymentTypes.CARD) {
                                    addNewButton.root.isVisible = !data.meta.limitReached.card
                                    warningMessage.isVisible = data.meta.limitReached.card
                                } else {
                                    addNewButton.root.isVisible = !data.meta.limitReached.bankAccount
                                    warningMessage.isVisible = data.meta.limitReached.bankAccount
                                }
                            }
                            // The listener is registered again on each load. ActionDispatcher is
                            // built only at tap time, with the data captured from this load.
                            click(
                                (fragment.requireBinding() as FragmentPaymentsMainBinding).addNewButton.root,
                                300L
                            ) { ActionDispatcher(28, fragment, data)() }

                        } else {
                            // Results that are neither SUCCESS nor ERROR do nothing beyond
                            // stopping progress.
                            val isError = (loadRequest is Res.ERROR)
                            if (isError) {
                                // Case 11 is not listed in the when, so it falls to the else
                                // branch, which shows the error dialog.
                                val callback: (ErrorResponse) -> Unit = PaymentsMainCallback(this@with, 11)
                                handleErrors((loadRequest as Res.ERROR).error) { callback(it) }
                            }
                        }
                    }
                }
            }
            // Cases 1 and 2 show the same card dialog; case 3 uses the bank account title. Confirming
            // removes the payment.
            1 -> {
                // The index is captured in positiveFunction, so dismissing the dialog leaves the
                // payment untouched. Confirming starts progress before removePayment is called.
                val deleteBankIndex: Int = value as Int
                with(fragment) {
                    showDialog(
                        title = getString(R.string.delete_card),
                        message = getString(R.string.delete_payment_description),
                        dialogType = DialogType.WARNING,
                        positiveFunction = { fragment.startProgress(); fragment.requireViewModel().removePayment(deleteBankIndex) }
                    )
                }
            }
            2 -> {
                val deleteBankIndex : Int = value as Int

                with(fragment) {
                    showDialog(
                        title = getString(R.string.delete_card),
                        message = getString(R.string.delete_payment_description),
                        dialogType = DialogType.WARNING,
                        positiveFunction = { fragment.startProgress(); fragment.requireViewModel().removePayment(deleteBankIndex) }
                    )
                }
            }
            3 -> {
                val deleteBankIndex: Int  = value as Int
                with(fragment) {
                    showDialog(
                        title = getString(R.string.delete_bank_account),
                        message = getString(R.string.delete_payment_description),
                        dialogType = DialogType.WARNING,
                        positiveFunction = { fragment.startProgress(); fragment.requireViewModel().removePayment(deleteBankIndex) }
                    )
                }
            }
            4 -> {
                with(fragment) {
                    // This instance is passed as the second callback to inAppReviewInit in cases 6
                    // and 8. It ignores value and shows a dialog with this literal message.
                    showDialog(
                        message = "inAppReview"
                    )
                }
            }
            5 -> {
                val deleteResult = value as Res<*>
                if (deleteResult.contentIfNotHandled) {
                    val isSuccess = (deleteResult is Res.SUCCESS)
                    with(fragment) {
                        // On success, progress is left running; only the delete event is tracked
                        // and the list is reloaded. Any type other than CARD is tracked as a bank
                        // deletion.
                        if (isSuccess) {
                            if (paymentType == PaymentTypes.CARD) {
                                requireViewModel().trackEvent(AnalyticsEventNames.TENANT_DELETES_CARD)
                            } else {
                                requireViewModel().trackEvent(AnalyticsEventNames.TENANT_DELETES_BANK)
                            }
                            requireViewModel().loadPayments()

                        } else {
                            val isError = (deleteResult is Res.ERROR)
                            if (isError) {
                                // Progress stops only on the error path here, and case 9 then
                                // shows the error.
                                stopProgress()
                                val callback: (ErrorResponse) -> Unit  = PaymentsMainCallback(this@with, 9)
                                handleErrors((deleteResult as Res.ERROR).error) { callback(it) }
                            }
                        }
                    }
                }
            }
            6 -> {
                with(fragment) {
                    // value is ignored. The card event is tracked whatever paymentType is. Then
                    // the list reloads and in-app review starts with an empty first lambda.
                    requireViewModel().trackEvent(AnalyticsEventNames.TENANT_ADDS_CARD_SETTINGS)
                    requireViewModel().loadPayments()
                    requireActivity().inAppReviewInit(
                        {}, PaymentsMainCallback(this@with, 4)
                    )
                }
            }
            7 -> {
                val setupIntentResult = value as Res<*>
                if (setupIntentResult.contentIfNotHandled)  {
                    val isSuccess = (setupIntentResult is Res.SUCCESS)
                    with(fragment) {
                        if (isSuccess) {
                            // The client secret comes from the PaymentResponse of this successful
                            // result, and the publishable key comes from Config.
                            bankAccountLauncher.presentWithSetupIntent(
                                publishableKey = Config.stripePublicKey,
                                clientSecret = ((setupIntentResult as Res.SUCCESS).data as PaymentResponse).clientSecret,
                                configuration = CollectBankAccountConfiguration.USBankAccount(
                                    (requireViewModel() as PaymentsMainViewModel).dataStore.getUserDataFlow().value?.fullName ?: "",
                                    (requireViewModel() as PaymentsMainViewModel).dataStore.getUserDataFlow().value?.email ?: ""
                                ))
                        } else {
                            // No stopProgress here, because case 10 stops progress before deciding
                            // how to show the error.
                            val isError = (setupIntentResult is Res.ERROR)
                            if (isError) {
                                val callback: (ErrorResponse) -> Unit = PaymentsMainCallback(this@with, 10)
                                handleErrors((setupIntentResult as Res.ERROR).error) { callback(it) }
                            }
                        }
                    }
                }
            }
            8 -> {
                val updateRequest : Res<*> = value as Res<*>
                if (updateRequest.contentIfNotHandled) {
                    val isSuccess = (updateRequest is Res.SUCCESS)
                    with(
                        fragment
                    ) {
                        if (isSuccess) {

                            // Only card additions start in-app review; every other type just
                            // tracks the bank event. Both paths then reload the list.
                            if (paymentType == PaymentTypes.CARD) {
                                requireViewModel().trackEvent(AnalyticsEventNames.TENANT_ADDS_CARD_SETTINGS)
                                requireActivity().inAppReviewInit(
                                    {}, PaymentsMainCallback(this@with, 4)
                                )
                            } else {
                                requireViewModel().trackEvent(AnalyticsEventNames.TENANT_ADDS_BANK_SETTINGS)
                            }
                            requireViewModel().loadPayments()
                        } else {
                            val isError = (updateRequest is Res.ERROR)
                            if (isError) {
                                stopProgress()
                                // The SwitchLambda receives the whole result rather than only the
                                // error, and the cast to a function type is unchecked.
                                val callback: (ErrorResponse) -> Unit = SwitchLambda(
                                    29,
                                    fragment,
                                    updateRequest
                                ) as (ErrorResponse) -> Unit
                                handleErrors((updateRequest as Res.ERROR).error) { callback(it) }
                            }
                        }
                    }
                }
            }
            9 -> {
                // Reached from the error path of case 5, which has already stopped progress.
                val unused : ErrorResponse = value as ErrorResponse
                fragment.showDialog(unused)
            }
            10 -> {
                val error : ErrorResponse = value as ErrorResponse
                with(fragment) {
                    stopProgress()
                    val errors = error.errors
                    // Without an errors list there is no key to inspect, so the generic error
                    // dialog is shown.
                    if (errors == null) {
                        fragment.showDialog(error)

                    } else {
                        // A PAYMENT_METHOD_DATA_ERROR key opens manual bank entry with instant
                        // verification turned off and skips the dialog. Otherwise the full error
                        // dialog is shown once.
                        if (errors.any { it.key == ApiErrors.PAYMENT_METHOD_DATA_ERROR.value }) {
                                val intent = Intent(
                                    requireActivity(), ManualBankAccountActivity::class.java
                                ).apply {
                                    putExtras(
                                        bundleOf(
                                            Pair("isInstantVerificationEnabled", false)
                                        )
                                    )
                                }
                                activityLauncher.launch(intent, null)
                        } else {
                            fragment.showDialog(error)
                        }
                    }
                }
            }

            else -> {
                // Any caseIndex not listed, including 11, ends here. value must be an
                // ErrorResponse, or the cast throws.
                val errorResponse : ErrorResponse = value as ErrorResponse
                fragment.showDialog(errorResponse)
            }
        }
    }



}
