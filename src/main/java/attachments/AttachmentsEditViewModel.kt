/*
 * Holds the state of the attachments edit screen on top of the shared file upload base. Values it
 * needs from the application sections ViewModel are read once, in `init`. Those are the section
 * action id and whether the application is a draft. It also exposes the LiveData that the save
 * action posts to. For its whole lifetime it feeds download status updates into the base class.
 */
package attachments

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import attachment.AddAttachmentUseCase
import attachment.UpdateApplicationUseCase
import attachment.download.DownloadViewModel
import attachments.copy.FileCopyUseCase
import com.mobile.whitelabel.base.files.BaseFileUploadViewModel
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.attachments.AttachmentData
import kotlinx.coroutines.launch
import messages2.RemoveUploadedFileUseCase
import application.completion.ApplicationSectionsViewModel
import app.datetime.DateUtil

class AttachmentsEditViewModel(
    val idlApiErrorMapper: ErrorMapper,
    val applicationDataViewModel: ApplicationSectionsViewModel,
    val applicationUseCase: UpdateApplicationUseCase,
    val analytics: Analytics,
    dateUtil: DateUtil,
    downloadAttachmentsViewModel: DownloadViewModel,
    copyFileToDownloadsUseCase: FileCopyUseCase,
    addAttachmentUseCase: AddAttachmentUseCase,
    removeUploadedFileUseCase: RemoveUploadedFileUseCase,
) : BaseFileUploadViewModel(
    addAttachmentUseCase,
    removeUploadedFileUseCase,
    downloadAttachmentsViewModel,
    copyFileToDownloadsUseCase,
    idlApiErrorMapper,
    dateUtil
) {
    val fileListLiveData: MutableLiveData<MutableList<AttachmentData>>
    /**
     * This is the same LiveData object as `fileListLiveData`, so a write through either one
     * reaches the same observers.
     */
    val fileListExposed: MutableLiveData<MutableList<AttachmentData>>
    val canEditAttachments: Boolean
    /**
     * Holds the section's action id, which is used as a navigation target after a successful save.
     * Null means there is no target.
     */
    val attachmentsCount: Int?
    val attachmentsEditSuccess: MutableLiveData<Res<EmptyResponse?>> = MutableLiveData()

    init {
        fileListLiveData = MutableLiveData()
        fileListExposed = fileListLiveData
        attachmentsCount =
            applicationDataViewModel.getSectionActionId(ApplicationCompleteSectionTypes.ATTACHMENTS)
        // Fixed when the ViewModel is built and never refreshed, so a later change of draft status
        // is not seen here.
        canEditAttachments = applicationDataViewModel.isDraft()
        // Runs for the ViewModel's lifetime. Every download state updates the matching file.
        viewModelScope.launch {
            downloadAttachmentsViewModel.downloadStatusFlow.collect { updateDownload(it) }
        }
    }
}
