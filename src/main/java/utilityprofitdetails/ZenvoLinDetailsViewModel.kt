package utilityprofitdetails

import analytics.Analytics
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.datetime.DateUtil
import app.leases.StatusViewModel
import app.leases.UtilityViewModel
import attachment.download.DownloadViewModel
import attachments.copy.FileCopyUseCase
import com.squareup.moshi.Moshi
import utility.UtilityItemUseCase
import utility.UtilityProviderSaveUseCase
import utility.UtilityProviderUseCase

/**
 * A utility item's details (registered by dependencyModule).
 */
class ZenvoLinDetailsViewModel(
    private val analytics: Analytics,
    private val dateUtil: DateUtil,
    private val moshi: Moshi,
    private val updateUtilityItemUseCase: UtilityItemUseCase,
    private val updateUtilityProviderUseCase: UtilityProviderSaveUseCase,
    private val createUtilityItemProviderUseCase: UtilityProviderUseCase,
    private val idlApiErrorMapper: ErrorMapper,
    private val zenvoLinObservable: UtilityViewModel,
    private val leaseObservable: StatusViewModel,
    private val downloadAttachmentsViewModel: DownloadViewModel,
    private val copyFileToDownloadsUseCase: FileCopyUseCase,
) : ViewModel()
