package r30

import androidx.lifecycle.ViewModel
import datastore.DataStore

/**
 * The "more" tab's view model: the fragment reads the saved user data through [dataStore] and
 * closes its host when [logoutManager] reports a logout.
 */
class MoreViewModel(
    val dataStore: DataStore,
    val logoutManager: LogoutEventSource
) : ViewModel()
