package utilityprofitsummary

import androidx.lifecycle.ViewModel
import app.leases.UtilityViewModel
import app.rent.FetchLeaseDetails
import utility.UtilityFetchUseCase

/**
 * The utilities summary's use cases (registered by dependencyModule).
 */
class ZenvoLinSummaryViewModel(
    private val utilityUseCase: UtilityFetchUseCase,
    private val zenvoLinObservable: UtilityViewModel,
    private val leaseUseCase: FetchLeaseDetails,
) : ViewModel()
