package autopay

import analytics.Analytics
import androidx.lifecycle.r1_2
import androidx.lifecycle.s0_2
import api.errors.ErrorMapper
import app.leases.EmptyStateViewModel
import app.payments.usecases.PaymentHistoryUseCase
import app.rent.FetchRentHistory
import app.rent.UpdateAutopay
import datastore.DataStore
import app.datetime.DateUtil

/**
 * dataStore is a plain constructor parameter, not a property, so it is not kept after
 * construction.
 */
class RecurringPaymentsViewModel(
    val dateUtil: DateUtil,
    dataStore: DataStore,
    val recurringUseCase: FetchRentHistory,
    val disableAutopayUseCase: UpdateAutopay,
    val apiErrorMapper: ErrorMapper,
    val listOfPaymentsUseCase: PaymentHistoryUseCase,
    val analytics: Analytics,
    val leaseRecurringObservable: EmptyStateViewModel
) : r1_2() {
    val primaryLiveData: s0_2 = s0_2()
    val secondaryLiveData: s0_2 = s0_2()
}
