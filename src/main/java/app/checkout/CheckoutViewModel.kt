/*
 * Holds the checkout screen's state and starts each network step of checkout, card capture,
 * credit-bureau reporting and payment verification. Each public action launches in viewModelScope
 * by passing this view model to a helper class of this package and invoking it, so those helpers
 * read and write the LiveData fields and the mutable state below. Payment errors and the
 * rent-reporting validators register with DisposableContainer instances, which gather everything
 * that must pass before paying. Analytics helpers turn the selected payment type, checkout type
 * and applied coupon into tracked events.
 */
package app.checkout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.CheckoutTypes
import com.mobile.whitelabel.enums.ScreeningRequestTypes
import com.mobile.whitelabel.enums.analytics.TenantPassesScreening
import com.mobile.whitelabel.enums.analytics.TenantPaysIncomeScreening
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.jsonapi.CreditBureauSubscription
import com.mobile.whitelabel.models.jsonapi.transaction.ClientContact
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.payments.Coupon
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.PaymentResponse
import com.mobile.whitelabel.models.payments.Payments
import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse
import com.mobile.whitelabel.models.payments.checkout.ConfirmCheckoutResponse
import com.mobile.whitelabel.models.verification.ResponseDoneVerificationPayment
import com.mobile.whitelabel.models.verification.ResponseNeedVerificationPayment
import com.mobile.whitelabel.models.verification.ResponseVerificationPayment
import com.mobile.whitelabel.models.verification.TypeOfDocument
import com.mobile.whitelabel.models.payments.checkout.StripeInvoice
import com.mobile.whitelabel.models.rent.CheckoutTellaRioData
import com.mobile.whitelabel.models.screening.Screening
import com.stripe.android.Stripe

import kotlinx.coroutines.launch

import app.payments.usecases.PaymentHistoryUseCase
import app.payments.usecases.FetchPaymentsUseCase
import app.payments.usecases.UpdatePaymentUseCase
import app.payments.usecases.PayByAccountUseCase
import app.payments.usecases.AuthorizeCheckoutUseCase
import app.payments.usecases.ConfirmCheckoutUseCase
import app.payments.usecases.CaptureCheckoutUseCase
import app.payments.usecases.AddPaymentUseCase
import app.payments.usecases.StripeConnectUseCase
import app.payments.usecases.CouponUseCase
import app.leases.EvictionReportViewModel
import app.leases.LeaseActionViewModel
import app.leases.EmptyStateViewModel
import app.rent.SaveAutopay
import app.rent.SubscribeCreditBureau
import app.rent.UpdateCreditBureauSubscription
import app.rent.SubmitRentBatch
import app.rent.FetchRentHistory
import app.verification.payment.VerifyDocumentTypeUseCase
import app.verification.payment.SubmitVerificationPaymentsUseCase
import app.verification.payment.ConfirmVerificationPaymentsUseCase
import app.verification.payment.UpdatePaymentStatusUseCase
import api.errors.ErrorMapper
import analytics.Analytics
import datastore.AppDataStore
import datastore.DataStore
import extensions.createMap
import messages.emitMessage
import app.datetime.DateUtil
import validation.DisposableContainer
import validation.FieldValidator
import validation.NotEmptyRule
import validation.RegexValidator

class CheckoutViewModel(
    val listOfPayments: PaymentHistoryUseCase,
    val createCheckout: FetchPaymentsUseCase,
    val updateCheckout: UpdatePaymentUseCase,
    val payByAccountBankAccount: PayByAccountUseCase,
    val authorizeCheckoutUseCase: AuthorizeCheckoutUseCase,
    val confirmCheckout: ConfirmCheckoutUseCase,
    val captureCheckout: CaptureCheckoutUseCase,
    val screeningReportObservable: EvictionReportViewModel,
    val addPaymentCard: AddPaymentUseCase,
    val stripeConnect: StripeConnectUseCase,
    val setupAutopay: SaveAutopay,
    val bureau: SubscribeCreditBureau,
    val backRent: UpdateCreditBureauSubscription,
    val batchList: SubmitRentBatch,
    val recurring: FetchRentHistory,
    val coupon: CouponUseCase,
    val homeObservable: LeaseActionViewModel,
    val errorMapper: ErrorMapper,
    val leaseRecurringObservable: EmptyStateViewModel,
    val dataStore: DataStore,
    val analytics: Analytics,
    val dateUtil: DateUtil,
    val stripe: Stripe,
    val verificationPayment: VerifyDocumentTypeUseCase,
    val doneVerificationPayment: SubmitVerificationPaymentsUseCase,
    val needVerificationPayment: ConfirmVerificationPaymentsUseCase,
    val statusVerificationPayment: UpdatePaymentStatusUseCase,
) : ViewModel() {
    val paymentsLiveData = MutableLiveData<Res<Payments>>()
    val checkoutCreatedLiveData = MutableLiveData<Res<CheckoutResponse>>()
    val checkoutCaptureLiveData = MutableLiveData<Res<Any?>>()
    val checkoutConfirmLiveData = MutableLiveData<Res<ConfirmCheckoutResponse>>()
    val paidByBankAccountLiveData = MutableLiveData<Res<EmptyResponse>>()
    val orderPaymentLiveData = MutableLiveData<Res<PaymentResponse>>()
    val stripeConnectLiveData = MutableLiveData<Res<Payment>>()
    val tellaRioSubscriptionLiveData = MutableLiveData<Res<CreditBureauSubscription>>()
    val couponLiveData = MutableLiveData<Res<Coupon>>()
    val verificationPaymentLiveData = MutableLiveData<Res<ResponseVerificationPayment>>()
    val doneVerificationPaymentLiveData = MutableLiveData<Res<ResponseDoneVerificationPayment>>()
    val needVerificationPaymentLiveData = MutableLiveData<Res<ResponseNeedVerificationPayment>>()
    val statusVerificationPaymentLiveData = MutableLiveData<Res<Any?>>()
    /**
     * A null value means no coupon is applied. requestCreditReport sends its id, and
     * trackCouponAwareEvent switches to the coupon event while one is set.
     */
    val appliedCoupon = MutableLiveData<Coupon?>(null)
    val recurringLiveData = MutableLiveData<Res<LeaseRecurring>>()
    var pendingInvoice: StripeInvoice? = null
    /**
     * Empty until a payment intent is known; requestCreditReport takes its intent id as a
     * parameter rather than reading this field.
     */
    var paymentIntentId: String = ""
    var pendingPaymentId: String? = null
    /**
     * The first value is the chosen type (null before any choice). The second is read only for
     * CARD, where true is logged as a debit payment.
     */
    var selectedPayment: Pair<PaymentTypes?, Boolean> = Pair(null, false)
    /**
     * showPaymentError adds every error validator to both containers, and the init methods add the
     * rent-reporting validators only to this one.
     */
    val paymentErrorsLiveData = DisposableContainer()
    val paymentErrorsSource = DisposableContainer()
    var bankAccountErrors = FieldValidator(MutableLiveData<String?>())
    var cardErrors = FieldValidator(MutableLiveData<String?>())
    /**
     * All validators from showPaymentError share this one LiveData, so a newer message replaces
     * the shown text while older validators stay registered.
     */
    private val paymentErrorLiveData = MutableLiveData<String?>()
    /**
     * Replaced on every showPaymentError call. The previous validator is not removed from either
     * container.
     */
    var currentPaymentError = FieldValidator(MutableLiveData<String?>())

    // The rent reporting fields as typed (CheckoutAmountWatcher): the zip code goes to amountText,
    // the SSN to descriptionText and the date of birth to noteText.
    @JvmField val amountText = MutableLiveData<String?>()
    @JvmField val descriptionText = MutableLiveData<String?>()
    @JvmField val noteText = MutableLiveData<String?>()
    /**
     * Returns the same object as noteText, so a date typed through either name is what
     * tellaRioValidator checks.
     */
    val dobLiveData: MutableLiveData<String?> get() = noteText
    val tellaRioValidator = FieldValidator(noteText)
    val ssnValidator = FieldValidator(descriptionText)

    /** The date of birth is required; its validator joins the payment fields that gate pay. */
    fun initDateOfBirthValidator(requiredText: String) {
        // Each call adds the rule and registers the validator again, so it is meant to be called
        // once per screen setup.
        tellaRioValidator.addRule(NotEmptyRule(requiredText, 0))
        paymentErrorsLiveData.addValidator(tellaRioValidator)
    }

    /** The SSN is required and has nine digits; its validator joins the payment fields that gate pay. */
    fun initSsnValidator(requiredText: String, lengthText: String) {
        ssnValidator.addRule(NotEmptyRule(requiredText, 0))
        // The pattern counts nine digits and allows any non-digits around them. "123-45-6789"
        // passes, while "12345678" (eight digits) and "1234567890" (ten digits) fail with
        // lengthText.
        ssnValidator.addRule(RegexValidator(Regex("^\\D*(\\d\\D*){9}$"), lengthText, 0))
        paymentErrorsLiveData.addValidator(ssnValidator)
    }

    // Only Google Pay, bank account and card map to an event. A null or any other type logs
    // nothing. Members, not companion extensions, so the helpers of this package can call them.
        fun logPaymentSelected() {
            val checkoutViewModel = this
            val eventName: AnalyticsEventNames? = when (checkoutViewModel.selectedPayment.first) {
                PaymentTypes.GOOGLE_PAY -> AnalyticsEventNames.TENANT_PAYS_GOOGLE_PAY
                PaymentTypes.BANK_ACCOUNT -> AnalyticsEventNames.TENANT_PAYS_BANK_ACCOUNT
                PaymentTypes.CARD -> AnalyticsEventNames.TENANT_PAYS_CARD
                else -> null
            }
            eventName?.let {
                if (checkoutViewModel.selectedPayment.first == PaymentTypes.CARD) {
                    checkoutViewModel.analytics.track(
                        it,
                        "PaysDebit".createMap(
                            if (checkoutViewModel.selectedPayment.second) {
                                "yes"
                            } else {
                                ""
                            },
                        ),
                    )
                } else {
                    checkoutViewModel.trackEvent(it)
                }
            }
        }

        /**
         * Sends the event with an empty property map. The other logging helpers in this class
         * route through it.
         */
        fun trackEvent(eventName: AnalyticsEventNames) {
            analytics.track(eventName, emptyMap())
        }

    /**
     * Only reads the stored timestamp and never writes it. A missing key reads as 0 and shows the
     * dialog. A last-shown time 31 days ago gives true and one 10 days ago gives false. A clock
     * set back before lastShown makes the difference negative, so it returns false.
     */
    fun shouldShowAutopayDialog(): Boolean {
        // The cast throws if the injected DataStore is not an AppDataStore.
        val lastShown = (dataStore as AppDataStore).preferenceStorage.preferences
            .getLong("autopay_dialog_last_shown", 0L)
        val now = System.currentTimeMillis()
        val thirtyDaysInMillis = 30L * 24 * 60 * 60 * 1000
        return lastShown == 0L || (now - lastShown) >= thirtyDaysInMillis
    }

    /**
     * With a null reportData every personal field is null, and only paymentIntentId and the
     * applied coupon id can be set.
     */
    fun requestCreditReport(paymentIntentId: String, reportData: CheckoutTellaRioData?) {
        val request = CreditBureauSubscription(
            reportData?.birthday,
            reportData?.firstName,
            reportData?.lastName,
            reportData?.middleName,
            reportData?.ssn,
            reportData?.leaseId,
            paymentIntentId,
            reportData?.includeBackRentReport,
            reportData?.includeEndedLeases,
            null,
            appliedCoupon.value?.id,
            reportData?.addressInfo,
        )
        // A null reportData or a false or null includeBackRentReport all give "Ongoing". Only an
        // explicit true gives "PastOngoing".
        val creditReportingInformationType = if (reportData?.includeBackRentReport == true) {
            "PastOngoing"
        } else {
            "Ongoing"
        }

        viewModelScope.launch {
            CreditBureauSubscriptionSubmission(this@CheckoutViewModel, request, creditReportingInformationType)()
        }
    }


    /**
     * The landlord ids go unchanged to VerificationDoneLoad, which runs in viewModelScope and is
     * cancelled with the view model.
     */
    fun submitLandlords(
        landlord: List<Int>,
    ) {
        viewModelScope.launch {
            VerificationDoneLoad(this@CheckoutViewModel, landlord)()
        }
    }

    // The landlord check runs first; its result decides whether the document request follows.
    fun verifyLandlord(document: TypeOfDocument) {
        viewModelScope.launch {
            // This helper is started through fetch() rather than invoked like the others.
            VerificationPaymentFetcher(this@CheckoutViewModel, document).fetch()
        }
    }

    /**
     * Returns the first contact whose relationId matches, so a duplicate id finds only the
     * earliest one, and returns null when none matches.
     */
    fun findClientContact(relationId: Int): ClientContact? =
        (dataStore as AppDataStore).getContacts().firstOrNull { it.relationId == relationId }



    /**
     * Only card and bank account produce an event. A null or any other type logs nothing.
     */
    fun logAddPaymentType(paymentType: PaymentTypes?) {
        when (paymentType) {
            PaymentTypes.CARD -> AnalyticsEventNames.TENANT_ADDS_CARD_CHECKOUT
            PaymentTypes.BANK_ACCOUNT -> AnalyticsEventNames.TENANT_ADDS_BANK_CHECKOUT
            else -> null
        }?.let { trackEvent(it) }
    }

    /**
     * Other checkout types, and null, log nothing. Both events fire for either of the two
     * screening flows.
     */
    fun logScreeningPassed(checkoutTypes: CheckoutTypes?) {
        if (checkoutTypes == CheckoutTypes.SCREENING_REPORT ||
            checkoutTypes == CheckoutTypes.COMBINED_FLOW
        ) {
            analytics.logEvent(
                TenantPassesScreening(
                    ScreeningRequestTypes.SCREENING_REQUEST_TENANT.value,
                    (screeningReportObservable.screening.value as Screening?)?.isAwaitingRenterIdentityVerification,
                ),
            )
            // The first flag is true only for the combined flow, and the second is always true
            // here.
            analytics.logEvent(TenantPaysIncomeScreening(checkoutTypes == CheckoutTypes.COMBINED_FLOW, true))
        }
    }

    /**
     * Without a coupon, the given event is tracked with its type. With a coupon, only
     * TENANT_COUPON_APPLIED is tracked, and both the given event and its type are dropped.
     */
    fun trackCouponAwareEvent(eventName: AnalyticsEventNames, type: String?) {
        if (appliedCoupon.value == null) {
            analytics.track(
                eventName,
                "type".createMap(type),
            )
        } else {
            trackEvent(AnalyticsEventNames.TENANT_COUPON_APPLIED)
        }
    }

    fun loadCheckoutData(invoiceId: String?) {
        viewModelScope.launch {
            PaymentsLoad(this@CheckoutViewModel, invoiceId)()
        }
    }

    /**
     * cloneSecret, invoiceId and savePaymentMethod go unchanged to CaptureCheckoutCoroutine.
     */
    fun submitPayment(cloneSecret: String?, invoiceId: String?, savePaymentMethod: Boolean) {
        viewModelScope.launch {
            CaptureCheckoutCoroutine(this@CheckoutViewModel, cloneSecret, invoiceId, savePaymentMethod)()
        }
    }

    /**
     * Returns the new validator after emitting errorText into it and making it the current error.
     */
    fun showPaymentError(errorText: String): FieldValidator =
        FieldValidator(paymentErrorLiveData).also { fieldValidator ->
            emitMessage(errorText, fieldValidator)
            currentPaymentError = fieldValidator
            paymentErrorsLiveData.add(currentPaymentError)
            paymentErrorsSource.add(currentPaymentError)
        }

}
