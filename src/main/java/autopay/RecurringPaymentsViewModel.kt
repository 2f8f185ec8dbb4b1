/*
 * Holds the autopay screen's observable state in two LiveData holders and starts loading payment
 * methods when asked. fetchPayments launches fetchPaymentsContinuation in viewModelScope and
 * passes this ViewModel to it, and observers read each result through the Res wrapper.
 */
package autopay

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import api.errors.ErrorMapper
import app.leases.EmptyStateViewModel
import app.payments.usecases.PaymentHistoryUseCase
import app.rent.FetchRentHistory
import app.rent.UpdateAutopay
import datastore.DataStore
import app.datetime.DateUtil
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.payments.Payments

class RecurringPaymentsViewModel(
    val dateUtil: DateUtil,
    dataStore: DataStore,
    val recurringUseCase: FetchRentHistory,
    val disableAutopayUseCase: UpdateAutopay,
    val apiErrorMapper: ErrorMapper,
    val listOfPaymentsUseCase: PaymentHistoryUseCase,
    val analytics: Analytics,
    val leaseRecurringObservable: EmptyStateViewModel
) : ViewModel() {
    // The recurring reloaded after autopay is turned off, and the payment methods.
    val statusLiveData = MutableLiveData<Res<LeaseRecurring>>()
    val resultLiveData = MutableLiveData<Res<Payments>>()

    /** Loads the payment methods into resultLiveData (fetchPaymentsContinuation). */
    fun fetchPayments() {
        // viewModelScope ties the coroutine to this ViewModel's lifetime and cancels it when the
        // ViewModel is cleared; each call starts a separate coroutine rather than replacing an
        // earlier one.
        viewModelScope.launch { fetchPaymentsContinuation(this@RecurringPaymentsViewModel) }
    }
}
