package form

import androidx.lifecycle.ViewModel
import app.user.UpdateUserDataUseCase
import datastore.DataStore

/**
 * A profile form's stored state and update (registered by dependencyModule).
 */
class FormViewModel(
    private val dataStore: DataStore,
    private val updateUserDataUseCase: UpdateUserDataUseCase,
) : ViewModel()
