package app.transaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.rent.FetchRentAccounts
import app.rent.TransactionsUseCase
import com.mobile.whitelabel.models.Res
import app.datetime.DateUtil
import datastore.DataStore
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.map
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import kotlinx.coroutines.launch

/**
 * Members used by the loadTransactions and dateSeparator extensions are public because extensions
 * cannot reach private members.
 */
class TransactionsViewModel(
        val leasesUseCase: FetchRentAccounts,
        private val transactionsUseCase: TransactionsUseCase,
        val apiErrorMapper: ErrorMapper,
        val dateUtil: DateUtil,
        val moshi: Moshi,
        val dataStore: DataStore
) : ViewModel() {

    /**
     * Holds the latest outcome posted by loadTransactions.
     */
    val result = MutableLiveData<Res<*>>()

    /**
     * Read once at construction. It is null if no user data exists yet, and later updates are not
     * seen.
     */
    val userId = dataStore.getUserDataFlow().value?.id

    // Paged transactions with a date separator before each new day
    val transactions =
        transactionsUseCase.createPager().flow
            .map { pagingData -> pagingData.insertSeparators { before, after -> dateSeparator(before, after) } }
            .cachedIn(viewModelScope)

    /** Loads the leases for the lease filter once (the outcome lands in [result]); after that reloads the invoices. */
    fun getTransactions() {
        if (result.value == null) viewModelScope.launch { loadTransactions() } else transactionsUseCase.reload()
    }
}
