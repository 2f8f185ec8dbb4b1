package attachments3

import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.datetime.DateUtil
import attachment.download.DownloadViewModel
import attachments.copy.FileCopyUseCase
import com.mobile.whitelabel.base.files.BaseFileViewModel
import kotlinx.coroutines.launch
import messages2.RemoveUploadedFileUseCase

/**
 * The attachments of a transaction: the files handed over by the details screen, downloaded,
 * opened or copied to Downloads through BaseFileViewModel. Each finished or progressing download
 * updates the list.
 */
class AttachmentsViewModel(
    downloadAttachmentsViewModel: DownloadViewModel,
    copyFileToDownloadsUseCase: FileCopyUseCase,
    removeUploadedFileUseCase: RemoveUploadedFileUseCase,
    apiErrorMapper: ErrorMapper,
    dateUtil: DateUtil,
) : BaseFileViewModel(downloadAttachmentsViewModel, copyFileToDownloadsUseCase, removeUploadedFileUseCase, apiErrorMapper, dateUtil) {

    init {
        viewModelScope.launch {
            downloadAttachmentsViewModel.downloadStatusFlow.collect { updateDownload(it) }
        }
    }
}
