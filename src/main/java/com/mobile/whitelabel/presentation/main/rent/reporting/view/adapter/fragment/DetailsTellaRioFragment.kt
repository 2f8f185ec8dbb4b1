/*
 * Shows one lease's credit bureau reporting details inside the rent reporting pager, and runs the
 * subscribe flow for that lease. onViewReady reads the lease id from the arguments, builds the
 * price and schedule data, and fills the credit bureau result either from the shared observable or
 * by a load. It then observes the view model's LiveData for the subscription, payments, a
 * connected Stripe payment and a US bank account, and passes each result to TellaRioCallback
 * together with a case number. openNativeModal is the checkout step: it asks for a billing address
 * when one is needed, opens a new-card or new-bank flow, or subscribes with the chosen payment
 * method.
 */
package com.mobile.whitelabel.presentation.main.rent.reporting.view.adapter.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.payments.types.TellaRioViewModel
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.databinding.ItemRrDetailsBinding
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.CreditBureauSubscription
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauData
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauDetails
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauPrice
import com.mobile.whitelabel.models.payments.checkout.PaymentCheckoutData
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.CreationCardBottomSheet
import com.mobile.whitelabel.presentation.main.more.settings.payments.creation.manual.ManualBankAccountActivity
import com.mobile.whitelabel.presentation.main.rent.reporting.view.TellaRioViewFragment
import com.mobile.whitelabel.presentation.main.rent.reporting.view.adapter.fragment.address.AddressBottomSheet
import com.stripe.android.PaymentConfiguration
import com.stripe.android.payments.bankaccount.CollectBankAccountLauncher
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.tenantcloud.tenant.R
import androidx.navigation.fragment.NavHostFragment
import app.payments.types.TellaRioCallback
import tellario.ActionToStop

class DetailsTellaRioFragment :
    BaseFragment<ItemRrDetailsBinding, TellaRioViewModel>(TellaRioViewModel::class) {

    /**
     * Set in onAttach. It stays null when the parent fragment is not a TellaRioViewFragment, and
     * then the stop button does nothing.
     */
    var parentReportingFragment: TellaRioViewFragment? = null

    /**
     * Assigned at the start of onViewReady, so other methods may read it only after the view is
     * ready.
     */
    lateinit var leaseId: String
    var checkoutData: PaymentCheckoutData? = null
    lateinit var creditBureauData: CreditBureauData
    /**
     * Assigned only when a successful credit bureau result carries a subscription. openNativeModal
     * and the bank-account callback write into it.
     */
    lateinit var bureauSubscription: CreditBureauSubscription
    var pendingFlag: Boolean = false
    private var pendingId: String? = null
    lateinit var bankAccountLauncher: CollectBankAccountLauncher

    /**
     * Registered when the field is initialised, while the fragment is being constructed, because
     * AndroidX needs result launchers registered before the fragment is created. Each of the three
     * manual bank account result codes sets needUpdate on the view model. Any other code,
     * including a cancel, changes nothing.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                ManualBankAccountActivity.RESULT_MANUAL_NEW -> {
                    requireViewModel().needUpdate = true
                }
                ManualBankAccountActivity.RESULT_STRIPE -> {
                    requireViewModel().needUpdate = true
                }
                ManualBankAccountActivity.RESULT_PAYSAFE -> {
                    requireViewModel().needUpdate = true
                }
                else -> {
                }
            }
        }

    companion object {
        const val ARG_LEASE_ID = "arg_lease_id"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The safe cast gives null instead of throwing when the parent fragment is of another
        // type.
        parentReportingFragment = parentFragment as? TellaRioViewFragment
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The arguments must hold ARG_LEASE_ID; if they don't, the cast of a null value to String
        // throws.
        leaseId = arguments?.getString(ARG_LEASE_ID) as String

        val viewModel = requireViewModel()

        viewModel.apply {
            val parser = moshi
            // Goes from the lease to its roommate, then to the price and the details parsed with
            // the view model's moshi. Any null along that chain leaves both values null, so every
            // field takes its default below.
            val roommate = tellaRioObservable.findLeaseById(leaseId)?.roommateById(dataStore)
            val creditBureauPrice = roommate?.creditBureauPrice(parser)
            val creditBureauDetails = roommate?.creditBureauDetails(parser)
            // Falls back to the default pricing and schedule when the roommate has none
            creditBureauData = CreditBureauData(
                CreditBureauPrice(
                    ongoing = creditBureauPrice?.ongoing ?: 4.95,
                    backRent = creditBureauPrice?.backRent ?: 49.95,
                ),
                CreditBureauDetails(
                    paymentDay = creditBureauDetails?.paymentDay ?: 21,
                    reportingDay = creditBureauDetails?.reportingDay ?: 22,
                )
            )
        }

        requireBinding().progress.isVisible = true

        requireViewModel().apply {
            // When the observable already has info for this lease, it is put into the LiveData and
            // payments load at once; otherwise a network load is started. LiveData hands its
            // latest value to the observer registered below, so in the cached case the observer
            // also runs and calls loadPayments a second time.
            tellaRioObservable.findCreditBureauInfo(leaseId)?.let {
                creditBureauResult.value = Res.SUCCESS(it)
                loadPayments()
            } ?: run {
                loadCreditBureauInfo(leaseId, false)
            }
        }

        requireViewModel().creditBureauResult.observe(viewLifecycleOwner) { creditBureauResult ->
            requireBinding().progress.isVisible = false

            if (creditBureauResult is Res.SUCCESS) {
                creditBureauResult.data.let { creditBureauInfo ->
                    creditBureauInfo.subscription?.let { bureauSubscription = it }
                    // The spinner comes back on here because a payments load is starting, and the
                    // payments observer hides it again.
                    requireBinding().progress.isVisible = true
                    requireViewModel().loadPayments()

                    setupBackRentText()
                }
            }
            // The enabled or disabled layout, prices, next payment and payment method
            // (TellaRioCallback case 2).
            TellaRioCallback(this@DetailsTellaRioFragment, 2).invoke(creditBureauResult)
        }

        requireViewModel().stripeConnectResult.observe(viewLifecycleOwner) { status ->
            if (status != null) {
                requireBinding().progress.isVisible = true
                // The added payment becomes the checkout choice and the list reloads (case 3).
                TellaRioCallback(this@DetailsTellaRioFragment, 3).invoke(status)
            }
        }

        requireViewModel().usBankAccountResult.observe(viewLifecycleOwner) { result ->
            requireBinding().progress.isVisible = false
            // The setup intent for a new US bank account opens the bank-account collection
            // (TellaRioCallback case 4).
            TellaRioCallback(this@DetailsTellaRioFragment, 4).invoke(result)
        }

        // Stopping opens the stop screen for this lease through the parent's navigation.
        requireBinding().stopTellaRio.setOnClickListener {
            parentReportingFragment?.let { NavHostFragment.findNavController(it).navigate(ActionToStop(leaseId)) }
        }

        requireViewModel().paymentsLiveData.observe(viewLifecycleOwner) { result ->
            requireBinding().progress.isVisible = false
            if (result is Res.SUCCESS) {
                // Storing the payments on the shared observable under this lease id makes them
                // available through tellaRioObservable, which the parent screen also reads from.
                requireViewModel().tellaRioObservable.setPayments(leaseId, result.data)
            }
            // The payment-method row opens the sheet of saved and new methods (case 5).
            TellaRioCallback(this@DetailsTellaRioFragment, 5).invoke(result)
        }

        PaymentLauncher.create(
            this,
            PaymentConfiguration.getInstance(requireActivity()).publishableKey,
            null,
            PaymentLauncher.PaymentResultCallback {
                requireBinding().progress.isVisible = false
            }
        )

        // Created in onViewReady, and the callback is then used by TellaRioCallback case 4.
        bankAccountLauncher = CollectBankAccountLauncher.create(
            this
        ) { result ->
            when (result) {
                is CollectBankAccountResult.Completed -> {
                    val bankAccountId =
                        result.response.financialConnectionsSession.paymentAccount?.id.orEmpty()
                    bureauSubscription.paymentMethodId = bankAccountId
                } // successful case
                is CollectBankAccountResult.Failed -> {

                } // failed setup attempt
                is CollectBankAccountResult.Cancelled -> {

                } // customer canceled the flow without finishing it
            }
        }

    }

    /**
     * The address check is skipped on the second call because address is then non-null. It also
     * runs only for BANK_ACCOUNT, so new-card and new-bank choices never ask for an address.
     */
    fun openNativeModal(data: PaymentCheckoutData, address: AddressInfo? = null) {
        // Bank payments need a billing address. The sheet calls this method again with the one
        // entered, which goes with the subscription.
        if (data.type == PaymentTypes.BANK_ACCOUNT && address == null) {
            val viewModel = requireViewModel()
            val roommate = viewModel.tellaRioObservable.findLeaseById(leaseId)?.roommateById(viewModel.dataStore)

            // A missing lease or roommate counts as having no billing address, so the address
            // sheet opens.
            val billingAddress = roommate?.hasBillingAddress(viewModel.moshi) ?: false
            if (billingAddress.not()) {
                AddressBottomSheet(onItemClick = {
                    openNativeModal(data, it)
                }).show(requireActivity().supportFragmentManager, "")
                return
            }
        }

        when (data.type) {
            PaymentTypes.NEW_CARD -> {
                CreationCardBottomSheet {
                    // Saving a new card reloads payments, which refreshes the payment list through
                    // the paymentsLiveData observer.
                    requireViewModel().loadPayments()
                }.show(requireActivity().supportFragmentManager, "")
            }
            PaymentTypes.NEW_BANK -> {
                val intent = Intent(requireActivity(), ManualBankAccountActivity::class.java)
                intent.putExtras(bundleOf("isInstantVerificationEnabled" to true))
                activityLauncher.launch(intent)
            }
            else -> {
                startProgress()
                // The first payment method of the chosen payment becomes the subscription's
                // method. When the payment or its method list is null, the earlier method id
                // stays.
                data.payment?.paymentMethods?.let {
                    bureauSubscription.paymentMethodId = it[0].gatewayMethodId
                }
                // The address is written even when it is null, so a call made without an address
                // clears any address set before.
                bureauSubscription.address = address
                requireViewModel().subscribeToCreditBureau(
                    leaseId,
                    bureauSubscription.id!!,
                    bureauSubscription
                )
            }
        }
    }

    /**
     * Reads creditBureauData, so onViewReady must have run first. With the default back rent of
     * 49.95, the label is that amount formatted by formattedPrice("$"), then "/", then the
     * one-time string.
     */
    fun setupBackRentText() {
        requireBinding().detailsEnabledHolder.valuePastReporting.text =
            creditBureauData.creditBureauPrice.backRent.formattedPrice("$") + "/" + getString(R.string.one_time)
    }

}
