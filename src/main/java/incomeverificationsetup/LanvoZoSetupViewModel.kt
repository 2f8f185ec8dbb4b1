package incomeverificationsetup

import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.application.download.ApplicationDetailsFetchUseCase
import app.application.download.DocumentBodyDownloadUseCase
import application.completion.ApplicationSectionsViewModel

/**
 * The income verification set-up's use cases (registered by dependencyModule).
 */
class LanvoZoSetupViewModel(
    private val applicationDataViewModel: ApplicationSectionsViewModel,
    private val getLanvoZoItemUseCase: ApplicationDetailsFetchUseCase,
    private val downloadSnapptReportUseCase: DocumentBodyDownloadUseCase,
    private val idlApiErrorMapper: ErrorMapper,
) : ViewModel()
