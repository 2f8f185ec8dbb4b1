/*
 * Holds the applications screen's injected dependencies and has no logic of its own;
 * collectPagedApplications reaches the applications repository through listOfApplicationsUseCase
 * and caches pages in viewModelScope.
 */
package applications2

import androidx.lifecycle.ViewModel
import attachment.ApplicationRepositoryHolder
import datastore.DataStore
import api.errors.ErrorMapper
import app.leases.ScreeningStateViewModel
import main.UpdateBaseDataViewModel
import app.datetime.DateUtil

class ApplicationsViewModel(
    val listOfApplicationsUseCase: ApplicationRepositoryHolder,
    val applicationObservable: ScreeningStateViewModel,
    val dataStore: DataStore,
    val apiErrorMapper: ErrorMapper,
    val dateUtil: DateUtil,
    val updateBaseDataViewModel: UpdateBaseDataViewModel
) : ViewModel()
