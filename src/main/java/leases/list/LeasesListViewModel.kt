package leases.list

import analytics.Analytics
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.rent.RentRepositoryHolder

/**
 * Holds dependencies only; paging is built by collectLeases.
 */
class LeasesListViewModel(val leasesListUseCase: RentRepositoryHolder, val analytics: Analytics, val apiErrorMapper: ErrorMapper) : ViewModel()
