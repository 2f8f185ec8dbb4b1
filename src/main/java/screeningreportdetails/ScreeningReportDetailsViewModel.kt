package screeningreportdetails

import analytics.Analytics
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.datetime.DateUtil
import app.leases.EvictionReportViewModel
import app.leases.LeaseActionViewModel
import application.completion.ApplicationSectionsViewModel
import attachment.FetchApplicationStatusUseCase
import attachment.FetchApplicationUseCase
import attachment.FetchApplicationWithQueryUseCase

/**
 * A screening report's application details (registered by dependencyModule).
 */
class ScreeningReportDetailsViewModel(
    private val getApplicationDetailsUseCase: FetchApplicationWithQueryUseCase,
    private val deleteApplicationUseCase: FetchApplicationStatusUseCase,
    private val apiErrorMapper: ErrorMapper,
    private val analytics: Analytics,
    private val screeningReportObservable: EvictionReportViewModel,
    private val dateUtil: DateUtil,
    private val applicationDataViewModel: ApplicationSectionsViewModel,
    private val createChatUseCase: FetchApplicationUseCase,
    private val homeObservable: LeaseActionViewModel,
) : ViewModel()
