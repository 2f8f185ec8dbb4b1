/*
 * Runs the payments screen's network calls and publishes each outcome as a Res success or error on
 * that operation's own LiveData. Each public method launches a coroutine in viewModelScope, so the
 * work is cancelled when the view model is cleared. Failed calls are turned into error responses
 * by the shared error mapper, except the contacts refresh, whose failure produces no result.
 * Adding a bank account with method data chains into connectStripe, so its final outcome arrives
 * on connectStripeResult.
 */
package app.tenant.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.checkout.PaymentTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.AddPaymentRequestBody
import com.mobile.whitelabel.models.payments.Addon
import com.mobile.whitelabel.models.payments.Payment
import com.mobile.whitelabel.models.payments.PaymentDetails
import com.mobile.whitelabel.models.payments.PaymentMethodData
import com.mobile.whitelabel.models.payments.PaymentResponse
import com.mobile.whitelabel.models.payments.Payments
import com.mobile.whitelabel.models.payments.StripeConnectRequest
import com.squareup.moshi.Moshi
import com.stripe.android.Stripe
import datastore.DataStore
import analytics.Analytics
import kotlinx.coroutines.launch
import api.errors.ErrorMapper
import app.payments.usecases.AddPaymentUseCase
import app.payments.usecases.PaymentByIdUseCase
import app.payments.usecases.PaymentHistoryUseCase
import app.payments.usecases.StripeConnectUseCase
import app.user.GetUserWithRelationsUseCase

class PaymentsMainViewModel(
    private val listOfPaymentsUseCase: PaymentHistoryUseCase,
    private val stripeConnectUseCase: StripeConnectUseCase,
    private val removePaymentUseCase: PaymentByIdUseCase,
    private val addPaymentCardUseCase: AddPaymentUseCase,
    private val contactsUseCase: GetUserWithRelationsUseCase,
    private val apiErrorMapper: ErrorMapper,
    private val analytics: Analytics,
    val dataStore: DataStore,
    private val moshi: Moshi,
    val stripe: Stripe
) : ViewModel() {

    /**
     * viewModelScope runs on the main dispatcher, so the .value assignments made inside the
     * launched coroutines happen on the main thread, as LiveData requires.
     */
    val paymentsResult = MutableLiveData<Res<Payments>>()
    val removePaymentResult = MutableLiveData<Res<EmptyResponse>>()
    val addBankAccountResult = MutableLiveData<Res<PaymentResponse>>()
    val connectStripeResult = MutableLiveData<Res<Payment>>()

    /**
     * The tenant's contacts (landlords) read again and saved, so the screen's Stripe Connect checks
     * see their current payment settings; then the saved payment methods are loaded (whether or not
     * the contacts call succeeded).
     */
    fun loadClients() {
        viewModelScope.launch {
            // Only on success are the contacts converted to JSON with Moshi and saved to the data
            // store.
            contactsUseCase.execute(Unit).onSuccess { clients ->
                dataStore.saveContacts(ArrayList(clients.map { it.toJson(moshi) }))
            }
            // This call runs after the contacts step in the same coroutine, but loadPayments
            // launches its own coroutine.
            loadPayments()
        }
    }

    fun loadPayments() {
        viewModelScope.launch {
            listOfPaymentsUseCase.execute(null).fold(
                onSuccess = { payments -> paymentsResult.value = Res.SUCCESS(payments) },
                onFailure = { throwable ->
                    val mappedError = apiErrorMapper.toErrorResponse(throwable)
                    paymentsResult.value = Res.ERROR(mappedError)
                }
            )
        }
    }

    /**
     * DeletePaymentAction calls this after the user confirms.
     */
    fun removePayment(paymentId: Int) {
        viewModelScope.launch {
            removePaymentUseCase.execute(paymentId).fold(
                onSuccess = { response -> removePaymentResult.value = Res.SUCCESS(response) },
                onFailure = { throwable ->
                    val mappedError = apiErrorMapper.toErrorResponse(throwable)
                    removePaymentResult.value = Res.ERROR(mappedError)
                }
            )
        }
    }

    /**
     * accountId is not sent with the add request. It is used only as the account name in the
     * follow-up connect request.
     */
    fun addBankAccount(methodData: PaymentMethodData?, accountId: String?) {
        viewModelScope.launch {
            val body = AddPaymentRequestBody(PaymentTypes.US_BANK_ACCOUNT.value, paymentMethodData = methodData)
            addPaymentCardUseCase.execute(body).fold(
                onSuccess = { result ->
                    when {
                        // When method data is present, the setup intent id returned by the add
                        // call goes straight into a connect request, and addBankAccountResult is
                        // never set on this path. Without method data, the add response itself is
                        // published.
                        methodData != null -> {
                            val addons = ArrayList<Addon>().apply {
                                add(Addon(result.setupIntentId, PaymentTypes.SETUP_INTENT.value))
                            }
                            val details = PaymentDetails(accountName = accountId)
                            val request = StripeConnectRequest(addons, PaymentTypes.BANK_ACCOUNT.value, details)

                            // Because connectStripe launches another coroutine, a failure there
                            // shows up on connectStripeResult, not on addBankAccountResult.
                            connectStripe(request)
                        }

                        else -> addBankAccountResult.value = Res.SUCCESS(result)
                    }
                },
                onFailure = { throwable ->
                    val mappedError = apiErrorMapper.toErrorResponse(throwable)
                    addBankAccountResult.value = Res.ERROR(mappedError)
                }
            )
        }
    }

    /**
     * PaymentResultHandler also calls this after a completed Stripe flow. Both callers send one
     * setup-intent addon, but only the bank-account chain adds PaymentDetails.
     */
    fun connectStripe(request: StripeConnectRequest) {
        viewModelScope.launch {
            stripeConnectUseCase.execute(request).fold(
                onSuccess = { payment -> connectStripeResult.value = Res.SUCCESS(payment) },
                onFailure = { throwable ->
                    val mappedError = apiErrorMapper.toErrorResponse(throwable)
                    connectStripeResult.value = Res.ERROR(mappedError)
                }
            )
        }
    }

    fun trackEvent(eventName: AnalyticsEventNames) {
        analytics.trackEvent(eventName)
    }

}
