/*
 * Shows one transaction by the id in its navigation arguments. It starts a progress indicator,
 * asks the view model to load, and stops the indicator on each emission of transactionLiveData,
 * which it hands to TransactionDetailsCallback kind 1. The public methods are entry points that
 * other code calls to open the payments list, a checkout, the summary or a maintenance request. A
 * checkout that ends with RESULT_OK loads the same id again, and the observer then renders the new
 * emission.
 */
package com.mobile.whitelabel.presentation.main.rent.invoices.transactions.details

import android.app.Activity
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mobile.whitelabel.base.BaseCachedFragment
import com.mobile.whitelabel.databinding.FragmentTransactionDetailsBinding
import com.tenantcloud.tenant.R
import transactiondetails.TransactionDetailsArgs
import android.content.Intent
import androidx.core.os.bundleOf
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.enums.MaintenanceRequestScreenTypes
import com.mobile.whitelabel.enums.transations.TransactionTypes
import com.mobile.whitelabel.models.CheckoutSetupData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.transaction.Transaction
import com.mobile.whitelabel.models.payments.PaymentUIModel
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.stripe.android.identity.ui.MultiActionCallback
import transactiondetails.ActionToPayments
import transactiondetails.ActionToSummary
import transactiondetails.MaintenanceRequestsAction
import transactiondetails.TransactionDetailsCallback
import transactiondetails.TransactionDetailsClickListener
import transactiondetails.TransactionDetailsViewModel

class TransactionDetailsFragment :
    BaseCachedFragment<FragmentTransactionDetailsBinding, TransactionDetailsViewModel>(
        TransactionDetailsViewModel::class
    ) {
    /**
     * Read each time a load happens, both on first display and after a successful checkout, so
     * both loads use the same transactionId.
     */
    private val navArgsLazy = navArgs<TransactionDetailsArgs>()
    var hasStarted = false
    /**
     * Set on every transactionLiveData emission and never reset in this class.
     */
    var hasLoaded = false
    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires before STARTED. A cancelled or failed checkout
     * leaves the shown data as it is.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                requireViewModel().load(navArgsLazy.value.transactionId)
            }
        }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // is not added twice after the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        // Only the transactionLiveData observer stops this, so an error result also clears the
        // indicator.
        startProgress()

        with(requireBinding()) {
            toolbar.title.setText(getString(R.string.payment_info))
            toolbar.buttonBack.setOnClickListener { findNavController().popBackStack() }
        }

        // Loading before observing loses nothing, because LiveData sends its latest value to an
        // observer when that observer becomes active.
        requireViewModel().load(navArgsLazy.value.transactionId)

        requireViewModel()
            .transactionLiveData
            .observe(viewLifecycleOwner) {
                hasLoaded = true
                stopProgress()
                // Renders the transaction, or shows the error (TransactionDetailsCallback kind 1).
                TransactionDetailsCallback(this, 1).invoke(it)
            }
        // The attachments row passes its click to TransactionDetailsClickListener kind 1.
        requireBinding().attachments.root.setOnClickListener(TransactionDetailsClickListener(this, 1))
    }

    /** "Payments and activity": opens the list of payments and discounts once they are loaded. */
    fun invokePayments(res: Res<List<PaymentUIModel>>, isExpense: Boolean) {
        // The rows' labels with their counts and arrows (MultiActionCallback's last kind).
        MultiActionCallback(this, isExpense, 6).invoke(res)
        // Only SUCCESS makes the row clickable with this data. ERROR shows a dialog, and loading
        // or other states set no listener, so a tap before success does nothing here.
        when (res) {
            is Res.SUCCESS -> requireBinding().paymentsAndActivity.root.setOnClickListener {
                findNavController().navigate(ActionToPayments(res.data.toTypedArray(), isExpense))
            }
            is Res.ERROR -> handleErrors(res.error) { showDialog(it) }
            else -> Unit
        }
    }

    /** Pay now: the checkout of this one transaction; a finished payment reloads it. */
    fun navigate(transaction: Transaction) {
        // A missing userId becomes 0 and a missing balance becomes 0.0, so the checkout always
        // gets numbers.
        val intent = Intent(requireActivity(), CheckoutActivity::class.java).putExtras(
            bundleOf(
                "setup_data" to CheckoutSetupData(
                    id = transaction.id.toInt(),
                    userId = transaction.userId ?: 0,
                    balance = transaction.balance ?: 0.0,
                    name = transaction.getAccount()?.name,
                    transactionType = CheckoutTypes.TRANSACTION,
                )
            )
        )
        // Going through the launcher sends the checkout's result to the callback registered above,
        // which reloads on RESULT_OK.
        activityResultLauncher.launch(intent)
    }

    /** The summary: type (status), id, details and, for a void or waived transaction, its reason. */
    fun dispatchNavigateSummary(transaction: Transaction, status: TransactionTypes) {
        // Only VOID and WAIVED get a reason title. Any other status yields "", which makes the
        // summary hide its reason rows.
        val titleReason = when (status) {
            TransactionTypes.VOID -> getString(R.string.void_reason)
            TransactionTypes.WAIVED -> getString(R.string.waived_reason)
            else -> ""
        }
        // The description is sent only with a title. For example, a WAIVED transaction sends the
        // waived title plus voidReason, while any other status sends "" for both. Null details
        // become the "n/a" string.
        findNavController().navigate(
            ActionToSummary(
                transaction.id.toInt(),
                getString(status.resValue),
                transaction.details ?: getString(R.string.na),
                titleReason,
                if (titleReason.isEmpty()) "" else transaction.voidReason.orEmpty(),
            )
        )
    }

    /** The maintenance request this transaction bills for. */
    fun navigateMaintenanceRequests(itemId: String) {
        // String.toInt throws NumberFormatException if itemId is not a decimal integer. The
        // request opens in VIEW mode.
        findNavController().navigate(MaintenanceRequestsAction(itemId.toInt(), MaintenanceRequestScreenTypes.VIEW))
    }
}
