package transactiondetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.transaction.Transaction
import com.mobile.whitelabel.models.payments.PaymentUIModel
import com.squareup.moshi.Moshi
import datastore.AppDataStore
import datastore.DataStore
import app.datetime.DateUtil
import api.errors.ErrorMapper
import app.leases.LeaseActionViewModel
import app.rent.FetchPaymentDetails
import app.rent.FetchRentCharges
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TransactionDetailsViewModel(
    val transactionDetailsUseCase: FetchRentCharges,
    val paymentsAndActivityUseCase: FetchPaymentDetails,
    val apiErrorMapper: ErrorMapper,
    val dataStore: DataStore,
    val homeObservable: LeaseActionViewModel,
    val dateUtil: DateUtil,
    val moshi: Moshi,
) : ViewModel() {
    /**
     * loadTransaction appends files from the transaction and every payment; load clears them
     * first, so a repeated load (after a payment) lists each file once.
     */
    val files = ArrayList<Any>()
    /**
     * Read once at construction; with no user data yet the safe call yields null, and toString
     * turns it into "null".
     */
    val userId: String = (dataStore as AppDataStore).userDataFlow.value?.id.toString()
    val transactionLiveData = MutableLiveData<Res<Transaction>>()
    val paymentsLiveData = MutableLiveData<Res<List<PaymentUIModel>>>()

    /** Loads the transaction [id], then its payments (see loadTransaction). */
    fun load(id: Int) {
        files.clear()
        viewModelScope.launch { loadTransaction(id) }
    }
}
