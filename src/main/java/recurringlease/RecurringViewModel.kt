package recurringlease

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.datetime.DateUtil
import app.rent.FetchRentDetailsById
import app.rent.FetchRentHistory
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.transaction.ClientContact
import com.mobile.whitelabel.models.leases.LeaseRecurring
import datastore.DataStore
import kotlinx.coroutines.launch
import recurring.LoadRecurringLease

/**
 * One recurring charge of a lease (rent): loaded into [recurringResponse]; its next invoice can be
 * posted early ([breakLease]), the outcome in [nextInvoiceResponse]. After a posted invoice the
 * reloaded recurring is published once through [recurringRepository].
 */
class RecurringViewModel(
    val fetchRentHistory: FetchRentHistory,
    private val requestNextInvoice: FetchRentDetailsById,
    val errorMapper: ErrorMapper,
    val dataStore: DataStore,
    val dateUtil: DateUtil,
    val recurringRepository: RecurringRepository,
) : ViewModel() {

    val recurringResponse = MutableLiveData<Res<LeaseRecurring>>()
    val nextInvoiceResponse = MutableLiveData<Res<LeaseRecurring>>()

    /** Set once a next invoice was posted; the next load then publishes the updated recurring. */
    var isNextInvoicePosted = false

    fun load(recurringId: Int) {
        viewModelScope.launch { LoadRecurringLease(this@RecurringViewModel, recurringId)(this) }
    }

    /** Posts the next invoice of recurring [recurringId] now, then reloads it. */
    fun breakLease(recurringId: Int) {
        viewModelScope.launch {
            requestNextInvoice.execute(recurringId).fold(
                onSuccess = { recurring ->
                    if (recurring != null) nextInvoiceResponse.value = Res.SUCCESS(recurring)
                    isNextInvoicePosted = true
                    load(recurringId)
                },
                onFailure = { nextInvoiceResponse.value = Res.ERROR(errorMapper.toErrorResponse(it)) },
            )
        }
    }

    /** The stored contact (landlord) with user id [userId], or null: the recurring is then the tenant's own. */
    fun isCurrentUser(userId: Int?): ClientContact? =
        dataStore.contacts?.firstOrNull { it.userId != null && it.userId == userId }
}
