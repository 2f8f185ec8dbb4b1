package app.checkout

import android.app.Activity
import android.content.Intent
import app.documents.adapter.ViewBindingInflater
import app.ui.calendar.DatePickerHelper
import checkout.items.CheckoutItemViewType
import checkout.items.CheckoutItemsAdapter
import com.mobile.whitelabel.base.extension.inAppReviewInit
import com.mobile.whitelabel.databinding.ItemLeaseCheckoutItemBinding
import com.mobile.whitelabel.databinding.ItemLeaseCheckoutTitleBinding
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
            activity.inAppReviewInit({}, CheckoutActivityCallback(activity, 12), { closeWithResult() })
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
            // isLastItem gets the index of the last service, so an empty service list gives -1.
            CheckoutItemsAdapter(AdapterDelegate(inflate = ViewBindingInflater(ItemLeaseCheckoutTitleBinding::inflate), delegate = CheckoutLeaseItemTitleDelegate(), viewType = CheckoutItemViewType.TITLE), AdapterDelegate(inflate = ViewBindingInflater(ItemLeaseCheckoutItemBinding::inflate), delegate = CheckoutServiceItemDelegate(editable = activity.setupData?.isPaymentOrderEnabled ?: false, isLastItem = activity.checkoutConfig.listOfServices.size - 1), listener = CheckoutServiceItemDelegate.CheckoutServiceItemHandler {
                // it is the position of the tapped service, so only a tap on the final row counts
                // as the last module.
                val isLastModule = it == activity.checkoutConfig.listOfServices.size - 1
                activity.onEditClick(isLastModule)
            }, viewType = CheckoutItemViewType.SERVICE))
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
            SearchAddressDialogFragment { address ->
                address?.let { activity.billingAddressInputView.setAddress(it) }
            }.show(activity.supportFragmentManager, "")
        }
                16 -> {
            with(activity.requireBinding()) {
                root.clearFocus() }
            SearchAddressDialogFragment { address ->
                activity.selectedPayment = address?.let {
                    activity.selectedPayment?.copy(billingAddress = it)
                }
            }.show(activity.supportFragmentManager, "")
        }
        else -> {
            val binding = activity.requireBinding()
            // All four checks must pass. Because && stops at the first false, the view model is
            // not asked when the switch is off or there are no recurrings.
            val shouldShowAutopayDialog = binding.rrLayout.autopaySwitch.isChecked && activity.checkoutConfig.countOfRecurrings > 0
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
