/*
 * Shows an existing autopay set-up for a lease recurring charge: its account, amount, schedules,
 * dates and status, then the matched payment method, total and fee once payments load. onViewReady
 * wires the toolbar, back handling and observers, resolves the recurring, fills the fixed fields,
 * then either renders a cached result or fetches payments. renderResult fills or hides the payment
 * rows depending on the result. navigateBack closes the whole activity when it was opened from
 * checkout, else pops the navigation stack. The recurring field is shared by all of these.
 */
package com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import autopay.AutopayViewCallback
import autopay.AutopayViewFragmentArgs
import autopay.RecurringPaymentsViewModel
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.capitalizeFirstLetter
import com.mobile.whitelabel.base.extension.formattedPrice
import com.mobile.whitelabel.databinding.FragmentAutopayViewBinding
import com.mobile.whitelabel.enums.AutopayScheduleTypes
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.enums.transations.FilterLeaseEnum
import com.mobile.whitelabel.enums.transations.RecurringPeriods
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.payments.Payments
import com.tenantcloud.tenant.R
import app.datetime.DatePattern
import fees.FeeCalculator
import app.events.calculateGrossAmount
import navigation.NavigationHelper
import checkout2.ClickDispatcher

class AutopayViewFragment : BaseFragment<FragmentAutopayViewBinding, RecurringPaymentsViewModel>
    (RecurringPaymentsViewModel::class) {

    private val args: AutopayViewFragmentArgs by navArgs()

    /**
     * Built on first use from the attached activity; only renderResult reads it, to produce the
     * fee text.
     */
    private val priceFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FeeCalculator(requireActivity())
    }

    /**
     * Read by renderResult and the button listeners; reading it before onViewReady assigns it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var recurring: LeaseRecurring

    override fun onViewReady(savedInstance: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.autopay)

        requireBinding().toolbar.backButton.setOnClickListener {
            navigateBack()
        }

        requireBinding().toolbar.option.text = getString(R.string.edit)
        requireBinding().toolbar.option.setOnClickListener {
            // This screen is popped first, then the set-up opens on the recurring for editing.
            val action = AutopayViewFragmentDirections.actionBackCreateAutopay(recurring,
                requireActivity().intent.getBooleanExtra("isFromCheckout", false))
            // The isFromCheckout extra is forwarded so the set-up screen gets the same entry flag
            // navigateBack checks here.
            NavigationHelper.navigator(this).apply {
                popBackStack()
                navigate(action)
            }
        }

        // System back follows the same path as the toolbar arrow; the callback is bound to the
        // view lifecycle, so it goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }

        // Autopay turned off: the screen closes (AutopayViewCallback's status case).
        requireViewModel().statusLiveData.observe(viewLifecycleOwner) {
            AutopayViewCallback(this, 1)(it)
        }

        // Delivers the outcome of fetchPayments below, and any later result.
        requireViewModel().resultLiveData.observe(viewLifecycleOwner) {
            renderResult(result = it)
        }

        // The view model's current recurring wins over the navigation argument; the argument is
        // used only when that value is null, and a null argument then throws.
        recurring = requireViewModel().leaseRecurringObservable.status.value as LeaseRecurring?
            ?: args.leaseRecurring!!

        // Label falls back from sub-account name to account name to details, then to "-".
        requireBinding().rentKey.text = recurring.accountSub?.name
            ?: recurring.account?.name ?: recurring.details ?: "-"
        requireBinding().rentValue.text = recurring.autopay?.amount.formattedPrice()
        requireBinding().invoiceScheduleValue.text = getString(RecurringPeriods
            .find(value = recurring.period).resValue)
        // The schedule is looked up by the text form of daysBeforeDue, e.g. 3 becomes "3".
        requireBinding().autopayScheduleValue.text = AutopayScheduleTypes.find(
            value = recurring.autopay?.daysBeforeDue.toString()).scheduleName
        // Start date is the nextInitiationDates entry whose key, read as an int, equals
        // daysBeforeDue, e.g. daysBeforeDue 5 picks key "5"; with no autopay or no match, null is
        // passed.
        requireBinding().startDateValue.text =
            requireViewModel().dateUtil.formatDate(
                recurring.meta?.autopay?.dates?.nextInitiationDates?.entries
                    ?.find { entry ->
                        recurring.autopay?.let { autopay ->
                            entry.key.toInt() == autopay.daysBeforeDue
                        } == true
                    }?.value,
                DatePattern.SCREENING_PATTERN,
                DatePattern.FULL_DATE_PATTERN)
        requireBinding().endDateValue.text =
            requireViewModel().dateUtil.formatDate(recurring.autopay?.endDate,
                DatePattern.SCREENING_PATTERN,
                DatePattern.FULL_DATE_PATTERN)

        // Asks first; the confirmation turns autopay off (ClickDispatcher kind 10).
        requireBinding().buttonDisable.setOnClickListener(ClickDispatcher(10, this, recurring))

        //--- Status
        val statusEnum = FilterLeaseEnum.findByName(recurring.meta?.status)

        // Label, text colour and background all come from the one FilterLeaseEnum entry matched by
        // the meta status name.
        requireBinding().status.text = getString(statusEnum.resValue)
        requireBinding().status.setTextColor(requireActivity().getColor(statusEnum.textColor))
        requireBinding().status.setBackgroundColor(requireActivity().getColor(statusEnum.boxColor))

        // A result already held by the view model is shown at once; otherwise progress starts and
        // the observer above renders the fetched result.
        requireViewModel().resultLiveData.value?.let {
            renderResult(result = it)
        } ?: run {
            startProgress()
            requireViewModel().fetchPayments()
        }
    }

    fun navigateBack() {
        if (requireActivity().intent.getBooleanExtra("isFromCheckout", false)) {
            requireActivity().finish()
        } else {
            NavigationHelper.navigator(fragment = this).popBackStack()
        }
    }

    /**
     * Progress stops for every result type, and the main container is made visible at the end in
     * every case.
     */
    fun renderResult(result: Res<Payments>) {
        stopProgress()
        when (result) {
            is Res.SUCCESS -> {
                requireBinding().run {
                    rowPaymentOrder.isVisible = true
                    viewPaymentMethod.isVisible = true

                    // The payment used is the first whose id equals autopay.sourceId; without an
                    // autopay nothing matches and payment is null.
                    val payment = result.data.list.firstOrNull {
                        recurring.autopay?.let { autopay ->
                            it.id == autopay.sourceId
                        } == true
                    }
                    payment?.let {
                        // Card brand, else bank name, else the unknown string, joined to the last
                        // four digits, e.g. "Visa | 4242"; with no match the text is left as it
                        // was.
                        paymentMethodValue.text = "${
                            it.details?.cardBrand?.name?.capitalizeFirstLetter()
                                ?: it.details?.bankName?.capitalizeFirstLetter() ?: getString(R.string.unknown)
                        } | ${it.lastFour}"
                    }

                    val paymentEnum = PaymentTypes.find(value = payment?.type)

                    // Amount and fee settings are asserted non-null, so a recurring lacking either
                    // throws here.
                    val calculatedAmount =
                        calculateGrossAmount(recurring.autopay?.amount!!,
                            recurring.meta?.autopay?.feeSettings!!, paymentEnum)

                    // Total is the autopay amount plus the calculated amount, e.g. 100 plus 3
                    // shows 103 after the total label.
                    total.text =
                        "${getString(R.string.total_checkout)}${recurring.autopay?.amount?.plus(calculatedAmount).formattedPrice()}"

                    // Only card and bank account payments have a fee setting; any other type, or
                    // no payment, gives null.
                    val paymentFee = when (paymentEnum) {
                        PaymentTypes.CARD ->
                            recurring.meta?.autopay?.feeSettings?.stripeConnectSettings?.cardFee
                        PaymentTypes.BANK_ACCOUNT ->
                            recurring.meta?.autopay?.feeSettings?.stripeConnectSettings?.bankAccountFee
                        else -> null
                    }

                    // Card and bank account read their own hidden flag; any other type counts as
                    // not hidden.
                    val isHidden = when (paymentEnum) {
                        PaymentTypes.CARD ->
                            recurring.meta?.autopay?.feeSettings?.stripeConnectSettings?.isFeeCardHidden()!!
                        PaymentTypes.BANK_ACCOUNT ->
                            recurring.meta?.autopay?.feeSettings?.stripeConnectSettings?.isFeeBankHidden()!!
                        else -> false
                    }

                    // calculateFees returns a pair, and only its second part is shown as the fee
                    // text.
                    fee.text = priceFormatter.calculateFees(paymentFee, isHidden, calculatedAmount, 0.0, false).second
                }
            }
            is Res.ERROR -> {
                // On error the total, fee and end date rows are hidden; the payment rows keep
                // their current visibility.
                requireBinding().run {
                    total.isVisible = false
                    fee.isVisible = false
                    viewEndDate.isVisible = false
                }
            }
            else -> Unit
        }

        requireBinding().main.isVisible = true
    }
}
