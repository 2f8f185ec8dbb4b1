package attachments2

import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import application.completion.ApplicationSectionsViewModel
import attachment.download.DownloadViewModel
import attachments.copy.FileCopyUseCase
import com.mobile.whitelabel.base.files.BaseFileViewModel
import kotlinx.coroutines.launch
import messages2.RemoveUploadedFileUseCase
import app.datetime.DateUtil

class AttachmentsViewModel(applicationDataViewModel: ApplicationSectionsViewModel, removeUploadedFileUseCase: RemoveUploadedFileUseCase, downloadAttachmentsViewModel: DownloadViewModel, copyFileToDownloadsUseCase: FileCopyUseCase, idlApiErrorMapper: ErrorMapper, dateUtil: DateUtil) :
    BaseFileViewModel(downloadAttachmentsViewModel, copyFileToDownloadsUseCase, removeUploadedFileUseCase, idlApiErrorMapper, dateUtil) {

  /**
   * Exposes the sections ViewModel passed to the constructor so the screen can reach shared
   * application data.
   */
  val applicationData = applicationDataViewModel

  init {
    // Launched once per ViewModel instance at construction, and cancelled together with
    // viewModelScope when the ViewModel is cleared: every download state updates the file list.
    viewModelScope.launch { downloadAttachmentsViewModel.downloadStatusFlow.collect { updateDownload(it) } }
  }
}
