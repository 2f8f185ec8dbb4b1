package app.tellario

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.leases.StatusViewModel
import app.datetime.DateUtil
import datastore.DataStore
import validation.DisposableContainer
import validation.FieldValidator

class TellaRioSetupViewModel(
    val dataStore: DataStore,
    private val leaseObservable: StatusViewModel,
    val dateUtil: DateUtil
) : ViewModel() {

    /**
     * Holds this view model's subscriptions.
     */
    private val disposables = DisposableContainer()

    var uiState = FieldValidator(MutableLiveData<Any>())

    /**
     * The Unit-typed LiveData below signal events that carry no payload.
     */
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()
    val success = MutableLiveData<Unit>()
    val showDialog = MutableLiveData<Unit>()
}
