/*
 * Shows the saved payment methods of one kind, card or bank account, as picked by the
 * constructor's paymentType, and wires up adding and removing them. onViewReady sets the labels
 * and, for bank accounts, picks the visible view from the Stripe Connect state of the tenant and
 * the contacts. It then creates a PaymentLauncher, and a CollectBankAccountLauncher whose result
 * reaches that launcher through ActionCallback. It observes four view-model results with
 * PaymentsMainCallback handlers and starts loading. An activity result with RESULT_OK launches
 * AddPaymentMethodCoroutine in the view model's scope.
 */
package com.mobile.whitelabel.presentation.main.more.settings.payments.main

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentPaymentsMainBinding
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.payments.PaymentMethodData
import com.stripe.android.PaymentConfiguration
import com.stripe.android.payments.bankaccount.CollectBankAccountLauncher
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.tenantcloud.tenant.R
import app.inputconnection.MediaHandler
import kotlinx.coroutines.launch
import app.ui.profile.FunctionObserver
import app.tenant.callbacks.ActionCallback
import paymentsmain.AddPaymentMethodCoroutine
import app.tenant.callbacks.PaymentResultHandler
import app.tenant.callbacks.PaymentsMainCallback
import app.tenant.callbacks.PaymentsMainViewModel
import app.home.sections.DispatchingSuspendLambda

class PaymentsMainFragment(
    val paymentType: PaymentTypes
) : BaseFragment<FragmentPaymentsMainBinding, PaymentsMainViewModel>(
    PaymentsMainViewModel::class
) {

    /**
     * Assigned only in onViewReady, so reading it before the view is ready throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bankAccountLauncher: CollectBankAccountLauncher

    private var accountName: String? = null

    /**
     * The setup intent of the bank account being added; the collect callback stores it before
     * confirming, and the payment result sends it on.
     */
    var setupIntentId: String? = null

    /**
     * Registered in a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires. For RESULT_OK with a PaymentMethodData extra, the coroutine
     * gets the data and the account name. For RESULT_OK without one, it gets only nulls. Any other
     * result code does nothing.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val paymentMethodData = result.data?.let { data ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableExtra("paymentMethodData", PaymentMethodData::class.java)
            } else {
                data.getParcelableExtra<Parcelable>("paymentMethodData") as? PaymentMethodData
            }
        }
        val resultAccountName = result.data?.getStringExtra("accountName")
        if (result.resultCode == Activity.RESULT_OK && paymentMethodData != null) {
            // Progress is started only in this branch; the branch for RESULT_OK without data
            // launches without it.
            startProgress()
            val viewModel = requireViewModel()
            viewModel.viewModelScope.launch(
                block = AddPaymentMethodCoroutine(viewModel, paymentMethodData, resultAccountName, null)
            )
        } else if (result.resultCode == Activity.RESULT_OK) {
            val viewModel = requireViewModel()
            viewModel.viewModelScope.launch(
                block = AddPaymentMethodCoroutine(viewModel, null, null, null)
            )
        }
    }

    private val mediaHandler = MediaHandler(this, 4)

    override fun onViewReady(savedInstanceState: Bundle?) = with(requireBinding()) {
        // Any paymentType other than CARD gets the bank account labels and the Stripe Connect
        // check.
        if (paymentType == PaymentTypes.CARD) {
            addNewButton.name.text = getString(R.string.add_a_new_card)
            warningMessage.text = getString(R.string.you_may_add_2_cards_maximum)
            addNewButton.image.setImageResource(R.drawable.ic_card)
        } else {
            addNewButton.name.text = getString(R.string.add_new_bank_account)
            warningMessage.text = getString(R.string.you_may_add_2_bank_accounts_maximum)
            addNewButton.image.setImageResource(R.drawable.ic_bank_account)

            val dataStore = requireViewModel().dataStore
            val user = dataStore.userDataFlow.value
            // A missing user or any null link in this chain counts as not allowed.
            val isTenantStripeConnectAllowed = user?.payments?.gateway?.stripeConnect?.isAllowed ?: false
            val status = if (isTenantStripeConnectAllowed) {
                // Only the first contact with active Stripe Connect is taken. When the tenant
                // isn't allowed, contacts aren't searched and status stays null, so the landlord
                // flag below is false.
                dataStore.contacts.firstOrNull {
                    it.payments?.gateway?.stripeConnect?.isActive ?: false
                }
            } else {
                null
            }
            val isLandlordStripeConnectAllowed = status?.payments?.gateway?.stripeConnect?.isActive ?: false

            // The list is shown only when the tenant and a contact both have Stripe Connect
            issue.isVisible = !(isTenantStripeConnectAllowed && isLandlordStripeConnectAllowed)
            swipeRefreshLayout.isVisible = isTenantStripeConnectAllowed && isLandlordStripeConnectAllowed
        }

        // The key is read from the app-wide PaymentConfiguration, which has to be set up before
        // this screen opens.
        val paymentLauncher = PaymentLauncher.create(
            fragment = this@PaymentsMainFragment,
            publishableKey = PaymentConfiguration.getInstance(
                requireActivity()
            ).publishableKey,
            callback = PaymentResultHandler(this@PaymentsMainFragment)
        )
        // Each collected bank account result goes to a new ActionCallback that holds this fragment
        // and the payment launcher made just above, so confirmation runs through that launcher.
        bankAccountLauncher = CollectBankAccountLauncher.create(
            this@PaymentsMainFragment,
            { ActionCallback(0, this@PaymentsMainFragment, paymentLauncher)(it) }
        )

        // All four results use the fragment as lifecycle owner, and each is handled by a
        // PaymentsMainCallback that differs only in its number argument.
        requireViewModel().paymentsResult.observe(
            this@PaymentsMainFragment,
            FunctionObserver(PaymentsMainCallback(this@PaymentsMainFragment, 0), 6)
        )

        requireViewModel().removePaymentResult.observe(
            this@PaymentsMainFragment,
            FunctionObserver(PaymentsMainCallback(this@PaymentsMainFragment, 5), 6)
        )

        requireViewModel().addBankAccountResult.observe(
            this@PaymentsMainFragment,
            FunctionObserver(PaymentsMainCallback(this@PaymentsMainFragment, 7), 6)
        )

        requireViewModel().connectStripeResult.observe(
            this@PaymentsMainFragment,
            FunctionObserver(PaymentsMainCallback(this@PaymentsMainFragment, 8), 6)
        )

        startProgress()
        val viewModel = requireViewModel()
        // Contacts first (their Stripe Connect state), then the payment methods.
        viewModel.loadClients()

        // Pull-to-refresh is handled by PaymentResultHandler, the same handler type given to the
        // payment launcher.
        swipeRefreshLayout.setOnRefreshListener(PaymentResultHandler(this@PaymentsMainFragment))
    }
}
