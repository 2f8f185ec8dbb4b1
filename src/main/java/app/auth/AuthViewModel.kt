package app.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.leases.ActiveViewModel
import datastore.DataStore

/**
 * Holds the data store and the observable used to skip auth messages.
 */
class AuthViewModel(val dataStore: DataStore, val skipAuthMessagesObservable: ActiveViewModel) : ViewModel() {

    /**
     * The skip flag is the shared observable's state, so the sign-in screens can set it too.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val skipAuthMessages = SkipAuthMessages(skipAuthMessagesObservable.active as MutableLiveData<Boolean>)

    fun onSkipAuthSelected(skip: Boolean) {
        skipAuthMessages.state.value = skip
    }

    class SkipAuthMessages(@JvmField val state: MutableLiveData<Boolean>) {
        /** Emits only when the flag is set, so observers act on a skip and not on the reset. */
        val liveData: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
            addSource(state) { if (it == true) value = true }
        }
    }
}
