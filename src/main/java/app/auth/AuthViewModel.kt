package app.auth

import androidx.lifecycle.ViewModel
import app.leases.ActiveViewModel
import datastore.DataStore

/**
 * Holds the data store and the observable used to skip auth messages.
 */
class AuthViewModel(val dataStore: DataStore, val skipAuthMessagesObservable: ActiveViewModel) : ViewModel()
