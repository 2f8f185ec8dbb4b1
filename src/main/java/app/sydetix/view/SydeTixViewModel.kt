package app.sydetix.view

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.datetime.DateUtil
import attachment.AddAttachmentUseCase
import attachment.download.DownloadViewModel
import attachments.copy.FileCopyUseCase
import com.mobile.whitelabel.base.files.BaseFileUploadViewModel
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.pb.SydeTix
import com.mobile.whitelabel.models.pb.SydeTixCommentRequest
import datastore.DataStore
import kotlinx.coroutines.launch
import messages2.RemoveUploadedFileUseCase
import solnerex.AddSydeTixCommentUseCase
import solnerex.DeleteSydeTixItemUseCase
import solnerex.GetSydeTixItemUseCase
import solnerex.SydeTixRepositoryHolder

/**
 * apiErrorMapper turns action failures into error responses. errorMapper is passed only to the
 * base class. dateUtil is both exposed here and handed to the base.
 */
class SydeTixViewModel(
    val deleteMessageSydeTixUseCase: DeleteSydeTixItemUseCase,
    val apiErrorMapper: ErrorMapper,
    val dateUtil: DateUtil,
    errorMapper: ErrorMapper,
    val listOfMessagesSydeTixUseCase: SydeTixRepositoryHolder,
    val sendMessageSydeTixUseCase: AddSydeTixCommentUseCase,
    val viewSydeTixUseCase: GetSydeTixItemUseCase,
    val dataStore: DataStore,
    val analytics: Analytics,
    addAttachmentUseCase: AddAttachmentUseCase,
    removeUploadedFileUseCase: RemoveUploadedFileUseCase,
    copyFileToDownloadsUseCase: FileCopyUseCase,
    downloadAttachmentsViewModel: DownloadViewModel
) : BaseFileUploadViewModel(
    addAttachmentUseCase = addAttachmentUseCase,
    removeUploadedFileUseCase = removeUploadedFileUseCase,
    downloadAttachmentsViewModel = downloadAttachmentsViewModel,
    copyFileToDownloadsUseCase = copyFileToDownloadsUseCase,
    apiErrorMapper = errorMapper,
    dateUtil = dateUtil
) {
    /**
     * Each LiveData keeps only the latest result of its action. An observer attaching later
     * receives that last value again.
     */
    val boardResult = MutableLiveData<Res<SydeTix>>()
    val sendMessageResult = MutableLiveData<Res<SydeTix?>>()
    val deleteMessageResult = MutableLiveData<Res<EmptyResponse?>>()

    /**
     * The download collector starts as soon as the view model is created. It runs in viewModelScope, so
     * clearing the view model cancels it.
     */
    init {
        viewModelScope.launch {
            downloadAttachmentsViewModel.downloadStatusFlow.collect { updateDownload(it) }
        }
    }

    /** Loads the board ad with this id into boardResult (and its files into the file list). */
    fun loadSydeTix(id: Int) {
        viewModelScope.launch { LoadSydeTixAction(this@SydeTixViewModel, id).run() }
    }

    /** Posts a comment; the result goes to sendMessageResult. */
    fun sendMessage(request: SydeTixCommentRequest) {
        viewModelScope.launch { SendMessageAction(this@SydeTixViewModel, request).run() }
    }

    /** Deletes the comment with this id; the result goes to deleteMessageResult. */
    fun deleteMessage(id: Int) {
        viewModelScope.launch { DeleteMessageAction(this@SydeTixViewModel, id).run() }
    }

    fun logEvent(event: AnalyticsEventNames) = analytics.track(event)
}
