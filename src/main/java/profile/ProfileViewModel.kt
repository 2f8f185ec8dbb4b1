package profile

import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.user.UpdateUserDataUseCase
import datastore.DataStore

/**
 * The profile's stored state, update and error mapping (registered by dependencyModule).
 */
class ProfileViewModel(
    private val dataStore: DataStore,
    private val updateUserDataUseCase: UpdateUserDataUseCase,
    private val apiErrorMapper: ErrorMapper,
) : ViewModel()
