/*
 * Backs the credit bureau reporting screen. It loads a lease's reporting info and the payment
 * history, updates the reporting subscription, adds a US bank account and connects a payment
 * account through its use cases. Each operation launches in viewModelScope and posts Res.SUCCESS
 * or Res.ERROR to its own LiveData, with failures mapped by the error mapper. Loading reporting
 * info also patches the shared leaseInfoMap of the CreditBureauViewModel and then chains
 * loadPayments. A successful subscription update chains loadCreditBureauInfo, so one subscribe
 * call ends in three requests.
 */
package app.payments.types

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.leases.CreditBureauViewModel
import app.payments.usecases.AddPaymentUseCase
import app.payments.usecases.PaymentHistoryUseCase
import app.payments.usecases.StripeConnectUseCase
import app.rent.FetchCreditBureauInfo
import app.rent.UpdateCreditBureauSubscription
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.models.jsonapi.CreditBureauSubscription
import com.mobile.whitelabel.models.payments.AddPaymentRequestBody
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.PaymentMethodDataJsonApi
import com.mobile.whitelabel.models.payments.PaymentResponse
import com.mobile.whitelabel.models.payments.Payments
import com.mobile.whitelabel.models.payments.StripeConnectRequest
import com.mobile.whitelabel.models.rent.LeaseCreditBureauInfo
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauData
import com.squareup.moshi.Moshi
import com.tenantcloud.tenant.R
import datastore.DataStore
import app.datetime.DateUtil
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigManager

class TellaRioViewModel(
    val moshi: Moshi,
    val dataStore: DataStore,
    private val dateUtil: DateUtil,
    val tellaRioObservable: CreditBureauViewModel,
    val analytics: Analytics,
    private val apiErrorMapper: ErrorMapper,
    private val leaseCreditBureauUseCase: FetchCreditBureauInfo,
    private val listOfPaymentsUseCase: PaymentHistoryUseCase,
    private val addPaymentCardUseCase: AddPaymentUseCase,
    private val backRentUseCase: UpdateCreditBureauSubscription,
    remoteConfigRepository: RemoteConfigManager,
    private val stripeConnectUseCase: StripeConnectUseCase
) : ViewModel() {

    /**
     * Filled by loadPayments, which also runs after every successful reporting info load.
     */
    val paymentsLiveData = MutableLiveData<Res<Payments>>()
    /**
     * Errors from loadCreditBureauInfo and subscribeToCreditBureau always land here, but a success
     * lands here only when withCallbacks is true.
     */
    val creditBureauResult = MutableLiveData<Res<LeaseCreditBureauInfo>>()
    val usBankAccountResult = MutableLiveData<Res<PaymentResponse>>()
    val stripeConnectResult = MutableLiveData<Res<Payment>>()

    var paymentMethod: PaymentMethodDataJsonApi? = null

    /** Set when a payment method was added on another screen, so this page's methods are stale. */
    var needUpdate = false

    /**
     * isTenant is true only when the current user's roommate entry on the lease has a
     * subscription, and it is sent with the lease id.
     */
    fun loadCreditBureauInfo(leaseId: String, withCallbacks: Boolean) {
        // An id missing from the CreditBureauViewModel sends no request and posts a NOT_FOUND
        // error instead.
        tellaRioObservable.findLeaseById(leaseId)?.let { lease ->

            val isTenant = lease.roommateById(dataStore)?.hasSubscription(moshi) == true

            viewModelScope.launch {
                leaseCreditBureauUseCase.execute(Pair(leaseId, isTenant))
                    .onSuccess {
                        // Merge the fetched subscription and periods into the cached entry of this lease
                        tellaRioObservable.leaseInfoMap.update { list ->
                            list.entries.associateTo(mutableMapOf()) { entry ->
                                val leaseInfo = entry.value

                                // Other leases keep their entries. For this lease, an existing
                                // info object is mutated in place, so holders of that object also
                                // see the new subscription and periods. A null value is replaced
                                // by the fetched info. For example, with {A: infoA, B: null} and a
                                // fetch for B, the result is {A: infoA, B: fetched}.
                                when {
                                    entry.key.id != leaseId -> {
                                        entry.toPair()
                                    }

                                    leaseInfo != null -> {
                                        leaseInfo.subscription = it.subscription
                                        leaseInfo.periods = it.periods

                                        entry.toPair()
                                    }

                                    else -> entry.key to it
                                }
                            }
                        }

                        // With withCallbacks false, only the cache and payments are refreshed and
                        // no success is posted; failures are still posted below.
                        if (withCallbacks) {
                            creditBureauResult.value = Res.SUCCESS(it)
                        }

                        // Runs after every successful load, whatever withCallbacks is.
                        loadPayments()
                    }.onFailure {
                        creditBureauResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it))
                    }
            }
        }
            ?: run {
                creditBureauResult.value =
                    Res.ERROR(ErrorResponse(R.string.something_went_wrong, ErrorStatus.NOT_FOUND))
            }
    }


    /**
     * The next billing date of the reporting subscription: the period end of its Stripe
     * subscription in the short display pattern; "-" with no subscription or an unreadable date.
     * Reconstructed: no price or period arithmetic on [creditBureauData] is applied.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getNextPayment(info: LeaseCreditBureauInfo, creditBureauData: CreditBureauData): String =
        dateUtil.formatDate(
            info.subscription?.subscription()?.currentPeriodEnd,
            app.datetime.DatePattern.FULL_DATE_PATTERN,
            "-"
        )

    /**
     * The history use case takes no input, so null is passed.
     */
    fun loadPayments() {
        viewModelScope.launch {
            listOfPaymentsUseCase.execute(null)
                .onSuccess {
                    paymentsLiveData.value = Res.SUCCESS(it)
                }.onFailure {
                    paymentsLiveData.value = Res.ERROR(apiErrorMapper.toErrorResponse(it))
                }
        }
    }

    fun subscribeToCreditBureau(
        leaseId: String,
        subscriptionId: String,
        creditBureauSubscription: CreditBureauSubscription
    ) {
        // This clears the field on the caller's own object before it is sent.
        creditBureauSubscription.subscription = null
        viewModelScope.launch {
            // The update is keyed by subscriptionId; leaseId is used only for the reload on
            // success.
            backRentUseCase.execute(Pair(subscriptionId, creditBureauSubscription))
                .onSuccess {
                    // Success surfaces as freshly reloaded info on creditBureauResult, not as the
                    // update's own response.
                    loadCreditBureauInfo(leaseId, true)
                }.onFailure {
                    creditBureauResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it))
                }
        }
    }

    fun addUsBankAccountPayment() {
        viewModelScope.launch {
            addPaymentCardUseCase.execute(AddPaymentRequestBody(PaymentTypes.US_BANK_ACCOUNT.value))
                .onSuccess { usBankAccountResult.value = Res.SUCCESS(it) }
                .onFailure { usBankAccountResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it)) }
        }
    }

    fun connectStripeAccount(stripeConnectRequest: StripeConnectRequest) {
        viewModelScope.launch {
            stripeConnectUseCase.execute(stripeConnectRequest)
                .onSuccess { payment ->
                    when (PaymentTypes.find(payment.type)) {
                        PaymentTypes.US_BANK_ACCOUNT -> AnalyticsEventNames.TENANT_ADDS_BANK_CHECKOUT
                        PaymentTypes.CARD -> AnalyticsEventNames.TENANT_ADDS_CARD_CHECKOUT
                        else -> null
                    }?.let {
                        analytics.logEvent(it)
                    }
                    stripeConnectResult.value = Res.SUCCESS(payment)
                }
                .onFailure {
                    stripeConnectResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it))
                }
        }
    }
}
