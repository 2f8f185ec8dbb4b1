package propertyboarddetails

import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import attachment.AddAttachmentUseCase
import attachment.download.DownloadViewModel
import attachments.copy.FileCopyUseCase
import maintenance.usecases.ListOfUnitsUseCase
import maintenance.usecases.MaintenanceCategoriesUseCase
import messages2.RemoveUploadedFileUseCase

/**
 * A board item's details (registered by dependencyModule).
 */
class SydeTixDetailsViewModel(
    private val listOfUnitsUseCase: ListOfUnitsUseCase,
    private val apiErrorMapper: ErrorMapper,
    private val mrCategoriesUseCase: MaintenanceCategoriesUseCase,
    private val downloadAttachmentsViewModel: DownloadViewModel,
    private val copyFileToDownloadsUseCase: FileCopyUseCase,
    private val removeUploadedFileUseCase: RemoveUploadedFileUseCase,
    private val addAttachmentUseCase: AddAttachmentUseCase,
) : ViewModel()
