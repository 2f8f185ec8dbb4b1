/*
 * Extends the file upload base view model with the state that the submit step and the event
 * handler read. These are the error mapper, the application sections view model, the update use
 * case and a LiveData for the submit result. The section action id and draft flag are read once,
 * at construction, so later changes in the application data do not reach them. The init block
 * collects the download view model's status flow inside viewModelScope, passing each status to
 * updateDownload until the view model is cleared.
 */
package app.documents.fillout

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import attachment.AddAttachmentUseCase
import attachment.UpdateApplicationUseCase
import com.mobile.whitelabel.base.files.BaseFileUploadViewModel
import com.mobile.whitelabel.enums.ApplicationCompleteSectionTypes
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import application.completion.ApplicationSectionsViewModel
import attachments.copy.FileCopyUseCase
import app.datetime.DateUtil
import attachment.download.DownloadViewModel
import api.errors.ErrorMapper
import kotlinx.coroutines.launch
import messages2.RemoveUploadedFileUseCase

class DocumentsToFillOutViewModel(
    idlApiErrorMapper: ErrorMapper,
    applicationDataViewModel: ApplicationSectionsViewModel,
    applicationUseCase: UpdateApplicationUseCase,
    downloadAttachmentsViewModel: DownloadViewModel,
    copyFileToDownloadsUseCase: FileCopyUseCase,
    addAttachmentUseCase: AddAttachmentUseCase,
    removeUploadedFileUseCase: RemoveUploadedFileUseCase,
    dateUtil: DateUtil
) : BaseFileUploadViewModel(
    addAttachmentUseCase,
    removeUploadedFileUseCase,
    downloadAttachmentsViewModel,
    copyFileToDownloadsUseCase,
    idlApiErrorMapper,
    dateUtil
) {

    /**
     * The constructor arguments are kept as public properties so SubmitDocumentsCoroutine can
     * reach them through the view model.
     */
    val apiErrorMapper: ErrorMapper = idlApiErrorMapper
    val applicationDataViewModel: ApplicationSectionsViewModel = applicationDataViewModel
    val applicationUseCase: UpdateApplicationUseCase = applicationUseCase
    /**
     * SubmitDocumentsCoroutine sets SUCCESS or ERROR here.
     */
    val resultLiveData: MutableLiveData<Res<EmptyResponse>> = MutableLiveData()

    /**
     * Null when the sections view model has no action id for this section; the handler then pops
     * instead of navigating.
     */
    val completedSectionValue: Int? = applicationDataViewModel.getSectionActionId(
        ApplicationCompleteSectionTypes.DOCUMENTS_TO_FILL_OUT
    )

    val sectionCompleted: Boolean = applicationDataViewModel.isDraft()

    /** True when the section is a step of the apply-now flow (a draft application); the same as sectionCompleted. */
    val isApplyNowSectionFlow: Boolean get() = sectionCompleted

    init {
        // Forward download events of the shared download view model
        viewModelScope.launch {
            downloadAttachmentsViewModel.downloadStatusFlow.collect { updateDownload(it) }
        }
    }
}
