package account

import androidx.lifecycle.ViewModel
import app.user.UpdateUserDataUseCase
import datastore.DataStore

/**
 * The account's stored state and its update (registered by dependencyModule).
 */
class AccountViewModel(
    private val dataStore: DataStore,
    private val updateUserDataUseCase: UpdateUserDataUseCase,
) : ViewModel()
