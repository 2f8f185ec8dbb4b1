package documents

import androidx.lifecycle.viewModelScope
import application.completion.ApplicationSectionsViewModel
import attachment.download.DownloadViewModel
import attachments.copy.FileCopyUseCase
import api.errors.ErrorMapper
import com.mobile.whitelabel.base.files.BaseFileViewModel
import kotlinx.coroutines.launch
import messages2.RemoveUploadedFileUseCase
import app.datetime.DateUtil

class FillOutDocumentsViewModel (
    val applicationDataViewModel: ApplicationSectionsViewModel,
    removeUploadedFileUseCase: RemoveUploadedFileUseCase,
    downloadAttachmentsViewModel: DownloadViewModel,
    copyFileToDownloadsUseCase: FileCopyUseCase,
    idlApiErrorMapper: ErrorMapper,
    dateUtil: DateUtil,
) : BaseFileViewModel(
    downloadAttachmentsViewModel,
    copyFileToDownloadsUseCase,
    removeUploadedFileUseCase,
    idlApiErrorMapper,
    dateUtil
) {

    init {
        // Runs in viewModelScope, so this work starts at construction, before any view observes,
        // and is cancelled when the view model is cleared: every download state updates the file list.
        viewModelScope.launch { downloadAttachmentsViewModel.downloadStatusFlow.collect { updateDownload(it) } }
    }


}
