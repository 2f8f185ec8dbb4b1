package app.checkout

import android.app.Activity
import android.content.Intent
import app.documents.adapter.ViewBindingInflater
import app.ui.calendar.DatePickerHelper
import checkout.items.CheckoutItemBinder
import checkout.items.MultiItemBinder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.databinding.ItemCheckoutBinding
import com.mobile.whitelabel.models.payments.checkout.CheckoutData
import checkout.items.CheckoutItemsAdapter
import com.mobile.whitelabel.base.extension.inAppReviewInit
import com.mobile.whitelabel.enums.TransactionFragmentsTypes
import com.mobile.whitelabel.enums.checkout.CardTypes
import com.mobile.whitelabel.presentation.main.applications.screening.verify.info.address.SearchAddressDialogFragment
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.mobile.whitelabel.presentation.main.more.settings.SettingsActivity
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionActivity
import com.mobile.whitelabel.presentation.main.rent.leases.details.LeaseDetailsActivity
import com.mobile.whitelabel.presentation.main.rent.reporting.TellaRioActivity

/**
 * Callbacks and factories used by [CheckoutActivity]; [kind] selects which one runs.
 */
class CheckoutActionHandler(val activity: CheckoutActivity, val kind: Int) : () -> Any {
    /**
     * The kind picks the branch, and any kind not listed falls through to the autopay check at the
     * end. Kinds 3 and 4 return a new object; the other kinds return Unit.
     */
    override operator fun invoke(): Any = when (kind) {
                0 -> {
            // Kind 8 (set RESULT_OK, then finish) is the close callback given to the review flow,
            // and kind 12 is passed in for the recurring navigation.
            val closeWithResult = CheckoutActionHandler(activity, 8)
            activity.inAppReviewInit({}, { CheckoutActionHandler(activity, 12)() }, { closeWithResult() })
        }
                1 -> {
            activity.requireViewModel().logScreeningPassed(activity.setupData?.transactionType)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
                2 -> {
            activity.requireViewModel().logScreeningPassed(activity.setupData?.transactionType)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
                3 -> {
            // The service rows: the plain rows (address, payee, schedule) read-only, the charged
            // services in bold with the edit icon on the last one when payment order is enabled.
            // isLastItem gets the index of the last service, so an empty service list gives -1.
            // (The first commit built these from a title and a service delegate over layouts and
            // classes that exist nowhere; that code stands in CheckoutServicesAdapterUnbuilt.kt.
            // The row binders of the same rows are MultiItemBinder kind 0 and CheckoutItemBinder.)
            val editable = activity.setupData?.isPaymentOrderEnabled ?: false
            val isLastItem = activity.checkoutConfig.listOfServices.size - 1
            CheckoutItemsAdapter(
                adapterDelegateViewBinding<CheckoutData, Any, ItemCheckoutBinding>(
                    { inflater, parent -> ItemCheckoutBinding.inflate(inflater, parent, false) },
                    on = { item, _, _ -> item is CheckoutData && !item.isBold }
                ) { bind(MultiItemBinder(this, 0)) },
                adapterDelegateViewBinding<CheckoutData, Any, ItemCheckoutBinding>(
                    { inflater, parent -> ItemCheckoutBinding.inflate(inflater, parent, false) },
                    on = { item, _, _ -> item is CheckoutData && item.isBold }
                ) { bind(CheckoutItemBinder(this, isLastItem, editable, CheckoutCallbacks(activity, 0))) }
            )
        }
                4 -> {
            DatePickerHelper(activity)
        }
                5 -> {
            activity.startActivity(Intent(activity, TellaRioActivity::class.java).apply {
                // If there is no lease id, an empty string is sent instead of leaving the extra
                // out.
                putExtra("leaseId", activity.tellaRioTransaction?.lease?.id.orEmpty())
            })
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
                6 -> {
            activity.requireViewModel().logScreeningPassed(activity.setupData?.transactionType)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
                7 -> {
            // Only Cash App payments close the screen here. Any other card type leaves the
            // activity open.
            if (activity.selectedPayment?.getPaymentCardType() == CardTypes.CASH_APP) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            Unit
        }
                8 -> {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
                9 -> {
            activity.finish()
        }
                10 -> {
            // Clearing the date resets the picker, and reading value creates the lazy helper if it
            // was not built yet.
            activity.datePickerLazy.value.selectedDate = null
            Unit
        }
                11 -> {
            activity.startActivity(Intent(activity, SettingsActivity::class.java).apply {
                putExtra("isOpenPayments", true)
            })
            activity.finish()
        }
                12 -> {
            // With exactly one recurring, this opens the recurring screen. With more than one, it
            // opens lease details. With zero, nothing happens and the activity stays open.
            if (activity.checkoutConfig.countOfRecurrings == 1) {
                activity.setResult(Activity.RESULT_OK)
                activity.startActivity(Intent(activity, TransactionActivity::class.java).putExtra("destination", TransactionFragmentsTypes.RECURRING).putExtra("lease_recurring", activity.checkoutConfig.transaction?.recurring).putExtra("isFromCheckout", true))
                activity.finish()
            } else if (activity.checkoutConfig.countOfRecurrings > 1) {
                activity.setResult(Activity.RESULT_OK)
                activity.startActivity(Intent(activity, LeaseDetailsActivity::class.java).putExtra("leaseId", activity.checkoutConfig.transaction?.lease?.id).putExtra("transactionId", activity.checkoutConfig.transaction?.id).putExtra("isFromCheckout", true))
                activity.finish()
            }
            Unit
        }
                13 -> {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
                14 -> {
            activity.startActivity(Intent(activity, SettingsActivity::class.java).apply {
                putExtra("isOpenPayments", true)
            })
            activity.finish()
        }
                15 -> {
            with(activity.requireBinding()) {
                // Clearing focus first means no input field stays focused behind the dialog.
                root.clearFocus() }
            // The picked address fills the rent reporting address fields (CheckoutCallbacks'
            // rent-reporting kind).
            SearchAddressDialogFragment { address, _ ->
                CheckoutCallbacks(activity, 2)(address.streetAddress, address)
            }.show(activity.supportFragmentManager, "")
        }
                16 -> {
            with(activity.requireBinding()) {
                root.clearFocus() }
            // The picked address fills the billing address fields (CheckoutCallbacks kind 1).
            SearchAddressDialogFragment { address, _ ->
                CheckoutCallbacks(activity, 1)(address.streetAddress, address)
            }.show(activity.supportFragmentManager, "")
        }
        else -> {
            activity.requireBinding()
            // All three checks must pass (the checkout layout has no autopay switch). Because &&
            // stops at the first false, the view model is not asked when there are no recurrings.
            val shouldShowAutopayDialog = activity.checkoutConfig.countOfRecurrings > 0
                    && activity.requireViewModel().shouldShowAutopayDialog()
                    && activity.checkoutConfig.transaction?.recurring?.canSetupAutopay() == true

            if (shouldShowAutopayDialog) {
                activity.showAutopayDialog()
            } else {
                // With no autopay prompt, checkout closes as a success.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
            }
    }
