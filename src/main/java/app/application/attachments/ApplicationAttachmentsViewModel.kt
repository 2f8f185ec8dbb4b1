package app.application.attachments

import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import application.completion.ApplicationSectionsViewModel
import attachment.download.DownloadViewModel
import attachments.copy.FileCopyUseCase
import messages2.ReadFileUseCase

/**
 * The application's attachments.
 */
class ApplicationAttachmentsViewModel(
    private val applicationDataViewModel: ApplicationSectionsViewModel,
    private val removeUploadedFileUseCase: ReadFileUseCase,
    private val downloadAttachmentsViewModel: DownloadViewModel,
    private val copyFileToDownloadsUseCase: FileCopyUseCase,
    private val idlApiErrorMapper: ErrorMapper,
) : ViewModel()
