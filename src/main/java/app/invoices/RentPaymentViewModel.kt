package app.invoices

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.leases.FlagViewModel
import app.rent.BalanceUseCase
import app.rent.BatchListUseCase
import app.rent.TransactionListUseCase
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.models.payments.checkout.transaction.PaymentCheckout
import com.mobile.whitelabel.models.rent.Balance
import com.mobile.whitelabel.models.rent.batch.BatchRequest
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import datastore.DataStore
import kotlinx.coroutines.launch

/**
 * Every outcome of the two loads ends up in batchResult or balanceResult as SUCCESS or ERROR, so
 * observers need only watch these fields.
 */
class RentPaymentViewModel(
    private val balanceUseCase: BalanceUseCase,
    private val transactionListUseCase: TransactionListUseCase,
    private val batchListUseCase: BatchListUseCase,
    private val apiErrorMapper: ErrorMapper,
    val dataStore: DataStore,
    private val contactsObservable: FlagViewModel
) : ViewModel() {

    val batchResult = MutableLiveData<Res<List<PrepareCheckoutBatch>>>()
    val balanceResult = MutableLiveData<Res<Balance>>()

    fun loadBatchCheckouts() {
        viewModelScope.launch {
            transactionListUseCase.execute(null)
                .onSuccess { items ->
                    // Only transactions whose buyer is among the stored contacts are checked out
                    val validatedCheckoutTransactions = items.filter { transaction ->
                        (dataStore as AppDataStore).getContacts()?.any { contact ->
                            contact.id == transaction.buyerAccountId
                        } == true
                    }
                    // A failed filter counts as an error, just like an empty list. No batch
                    // request is sent when no buyer matches a stored contact.
                    if (items.isEmpty() || validatedCheckoutTransactions.isEmpty()) {
                        val error = ErrorResponse(R.string.something_went_wrong, ErrorStatus.BAD_RESPONSE)
                        batchResult.value = Res.ERROR(error)
                    } else {
                        // Each kept transaction becomes one checkout holding its id as an Int and
                        // its balance. For example, transactions 7 and 9 give a request with two
                        // checkouts.
                        val checkoutList = validatedCheckoutTransactions.map { transaction -> PaymentCheckout(transaction.id.toInt(), transaction.balance!!) }
                        val batchRequest = BatchRequest(checkoutList)

                        // The batch call starts only after the transaction list has loaded and
                        // passed the filter.
                        viewModelScope.launch {
                            batchListUseCase.execute(batchRequest)
                                .onSuccess {
                                    batchResult.value = Res.SUCCESS(it)
                                }
                                .onFailure {
                                    // Both failure paths go through apiErrorMapper, so batchResult
                                    // carries the same error shape whichever call failed.
                                    batchResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it))
                                }
                        }
                    }
                }
                .onFailure { batchResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it)) }
        }
    }

    /**
     * This load is independent of loadBatchCheckouts and writes only balanceResult.
     */
    fun fetchBalance() {
        viewModelScope.launch {
            balanceUseCase.execute(null)
                .onSuccess {
                    balanceResult.value = Res.SUCCESS(it)
                }
                .onFailure { balanceResult.value = Res.ERROR(apiErrorMapper.toErrorResponse(it)) }
        }
    }


}
