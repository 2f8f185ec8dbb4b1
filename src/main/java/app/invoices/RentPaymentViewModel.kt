/*
 * Backs the rent payment screen. It fetches the tenant's transactions and keeps those whose buyer
 * is among the stored contacts. It submits those as one batch checkout and, separately, loads the
 * rent balance. Every outcome reaches the fragment through LiveData holders wrapped in Res, so the
 * screen observes batchResult, balanceResult and screenActions instead of receiving return values.
 * The batch flow is two requests in strict order: the transaction list must succeed before the
 * batch is sent. Paging is fixed off, so a retry simply reruns the whole load.
 */
package app.invoices

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.leases.FlagViewModel
import app.rent.FetchRentStatus
import app.rent.SubmitRentBatch
import app.rent.TransactionListUseCase
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse
import com.mobile.whitelabel.models.payments.checkout.transaction.PaymentCheckout
import com.mobile.whitelabel.models.rent.Balance
import com.mobile.whitelabel.models.rent.batch.BatchRequest
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import datastore.DataStore
import kotlinx.coroutines.launch

class RentPaymentViewModel(
    private val balanceUseCase: FetchRentStatus,
    private val transactionListUseCase: TransactionListUseCase,
    private val batchListUseCase: SubmitRentBatch,
    private val apiErrorMapper: ErrorMapper,
    val dataStore: DataStore,
    private val contactsObservable: FlagViewModel
) : ViewModel() {

    /**
     * Holds the checkouts from the batch call, or an error from the transaction list, the contact
     * filter or the batch call.
     */
    val batchResult = MutableLiveData<Res<List<CheckoutResponse>>>()
    val balanceResult = MutableLiveData<Res<Balance>>()

    /** One-shot screen actions for the fragment: [ACTION_OVERDUE_INVOICES] or [ACTION_PURCHASE_INSURANCE]. */
    val screenActions = MutableLiveData<Res<Int>>()

    /** The batch checkouts last loaded, as the list shows them. */
    private val uiData = ArrayList<CheckoutResponse>()

    /**
     * The val batchResult already produces a JVM getter named getBatchResult, so this function
     * needs a different JVM name to avoid a signature clash.
     */
    @JvmName("batchResultData")
    fun getBatchResult(): MutableLiveData<Res<List<CheckoutResponse>>> = batchResult

    /**
     * Renamed on the JVM for the same clash with balanceResult's generated getter.
     */
    @JvmName("balanceResultData")
    fun getBalanceResult(): MutableLiveData<Res<Balance>> = balanceResult

    /** The shared contacts flag: null none stored, true contacts loaded, false failed. */
    @Suppress("UNCHECKED_CAST")
    fun getContactsObservable(): MutableLiveData<Boolean?> = contactsObservable.enabled as MutableLiveData<Boolean?>

    fun getUiData(): List<CheckoutResponse> = uiData

    /** The batch endpoint answers the whole list at once, so there is never a next page. */
    fun getLoadMoreEnabled(): Boolean = false

    fun loadMore() = Unit

    fun onRetry() = loadBatchCheckouts()

    /** The banner's tap: the list of overdue invoices. */
    fun openOverdueInvoices() {
        screenActions.value = Res.SUCCESS(ACTION_OVERDUE_INVOICES)
    }

    /** The empty state's button: insurance is bought on the website. */
    fun purchaseInsurance() {
        screenActions.value = Res.SUCCESS(ACTION_PURCHASE_INSURANCE)
    }


    /**
     * Lists transactions, filters them by contact, then submits the batch; each path ends by
     * setting batchResult.
     */
    fun loadBatchCheckouts() {
        viewModelScope.launch {
            transactionListUseCase.execute(null)
                .onSuccess { items ->
                    // Only transactions whose buyer is among the stored contacts are checked out
                    val validatedCheckoutTransactions = items.filter { transaction ->
                        (dataStore as AppDataStore).getContacts()?.any { contact ->
                            contact.userId == transaction.userId
                        } == true
                    }
                    // Example: with contacts for users 5 and 9, transactions from users 5, 7 and 9
                    // leave two checkouts. If getContacts() is null, the safe call yields null,
                    // which is not true, so every transaction is dropped and this error branch
                    // runs.
                    if (items.isEmpty() || validatedCheckoutTransactions.isEmpty()) {
                        val error = ErrorResponse(R.string.something_went_wrong, ErrorStatus.BAD_RESPONSE)
                        batchResult.value = Res.ERROR(error)
                    } else {
                        // Each kept transaction becomes one PaymentCheckout, built from its id
                        // converted with toInt() and its balance.
                        val checkoutList = validatedCheckoutTransactions.map { transaction -> PaymentCheckout(transaction.id.toInt(), transaction.balance!!) }
                        val batchRequest = BatchRequest(checkoutList)

                        // The batch call runs in its own coroutine on the same scope, so it is
                        // cancelled along with the view model.
                        viewModelScope.launch {
                            batchListUseCase.execute(batchRequest)
                                .onSuccess {
                                    // The list is replaced, not appended, and keeps its previous
                                    // contents when the batch fails.
                                    uiData.clear()
                                    uiData.addAll(it)
                                    batchResult.value = Res.SUCCESS(it)
                                }
                                .onFailure {
                                    batchResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it))
                                }
                        }
                    }
                }
                .onFailure { batchResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it)) }
        }
    }

    /**
     * Loads the balance independently of the checkout flow and reports it only through
     * balanceResult.
     */
    fun fetchBalance() {
        viewModelScope.launch {
            balanceUseCase.execute(Unit)
                .onSuccess {
                    balanceResult.value = Res.SUCCESS(it)
                }
                .onFailure { balanceResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it)) }
        }
    }

    companion object {
        /**
         * Values sent through screenActions; the fragment tells the two taps apart by them.
         */
        const val ACTION_OVERDUE_INVOICES = 0
        const val ACTION_PURCHASE_INSURANCE = 1
    }
}
