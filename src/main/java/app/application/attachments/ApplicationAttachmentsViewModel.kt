package app.application.attachments

import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import application.completion.ApplicationSectionsViewModel
import attachment.download.DownloadViewModel
import attachments.copy.FileCopyUseCase
import messages2.RemoveUploadedFileUseCase

/**
 * The application's attachments.
 */
class ApplicationAttachmentsViewModel(
    private val applicationDataViewModel: ApplicationSectionsViewModel,
    private val removeUploadedFileUseCase: RemoveUploadedFileUseCase,
    private val downloadAttachmentsViewModel: DownloadViewModel,
    private val copyFileToDownloadsUseCase: FileCopyUseCase,
    private val idlApiErrorMapper: ErrorMapper,
) : ViewModel()
