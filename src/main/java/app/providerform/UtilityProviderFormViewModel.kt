package app.providerform

import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import app.datetime.DateUtil
import app.leases.UtilityViewModel
import attachment.download.DownloadViewModel
import attachments.copy.FileCopyUseCase
import com.squareup.moshi.Moshi
import messages2.ReadFileUseCase

/**
 * The own utility provider form.
 */
class UtilityProviderFormViewModel(
    private val copyFileToDownloadsUseCase: FileCopyUseCase,
    private val removeUploadedFileUseCase: ReadFileUseCase,
    private val zenvoLinObservable: UtilityViewModel,
    private val moshi: Moshi,
    private val downloadAttachmentsViewModel: DownloadViewModel,
    private val idlApiErrorMapper: ErrorMapper,
    private val dateUtil: DateUtil,
) : ViewModel()
