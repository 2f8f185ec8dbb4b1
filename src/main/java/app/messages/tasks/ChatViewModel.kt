package app.messages.tasks

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import attachment.AddAttachmentUseCase
import attachments.copy.DownloadFileUseCase
import attachments.copy.FileCopyUseCase
import com.mobile.whitelabel.base.files.BaseFileUploadViewModel
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.attachments.FileTCSimple
import com.mobile.whitelabel.models.messages.ChatData
import com.mobile.whitelabel.models.messages.ChatDataSetup
import app.datetime.DateUtil
import datastore.AppDataStore
import datastore.DataStore
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import attachment.download.DownloadViewModel
import api.errors.ErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import messages2.BuildOutgoingMessageUseCase
import messages2.DeleteMessageUseCase
import messages2.LoadMessageCountUseCase
import messages2.MarkMessagesSeenUseCase
import messages2.MessagesRepoRefHolder
import messages2.ReadFileUseCase
import messages2.ResendMessageUseCase
import messages2.SaveMessageUseCase
import messages2.StoreMessageUseCase
import messages2.SyncMessageUseCase
import messages2.TransactionUseCase
import messages2.UpdateChatChannelUseCase
import messages2.UpdateMessageUseCase
import app.realtime.SocketCommunication
import downloadstate.DownloadError
import downloadstate.DownloadResult as DownloadListener
import downloadstate.DownloadProgress
import downloadstate.DownloadSuccess
import java.io.File

/**
 * Chat screen state; attachment upload and download handling is inherited from
 * BaseFileUploadViewModel.
 */
class ChatViewModel(
    val chatUseCase: MessagesRepoRefHolder,
    val threadDataUseCase: UpdateChatChannelUseCase,
    val readThreadUseCase: LoadMessageCountUseCase,
    val sendMessageUseCase: BuildOutgoingMessageUseCase,
    val retrySendMessageUseCase: ResendMessageUseCase,
    val cancelSendingMessageUseCase: SyncMessageUseCase,
    val editMessageUseCase: UpdateMessageUseCase,
    val editLocalMessageUseCase: SaveMessageUseCase,
    val updateLocalMessageIsReadUseCase: MarkMessagesSeenUseCase,
    val deleteMessageUseCase: DeleteMessageUseCase,
    val deleteMessageFileUseCase: TransactionUseCase,
    val addLocalMessageUseCase: StoreMessageUseCase,
    val analytics: Analytics,
    val dataStore: DataStore,
    val downloadFileUseCase: DownloadFileUseCase,
    val dateUtil: DateUtil,
    val errorMapper: ErrorMapper,
    val socketCommunication: SocketCommunication,
    addAttachmentUseCase: AddAttachmentUseCase,
    removeUploadedFileUseCase: ReadFileUseCase,
    copyFileToDownloadsUseCase: FileCopyUseCase,
    downloadAttachmentsViewModel: DownloadViewModel
) : BaseFileUploadViewModel(
    addAttachmentUseCase,
    removeUploadedFileUseCase,
    downloadAttachmentsViewModel,
    copyFileToDownloadsUseCase,
    errorMapper,
    dateUtil
) {
    var pendingCount = 0
    var isLoading = false
    var chatSetup: PagingData<MessageUIModel>? = null
    val chatDataSetupState = MutableLiveData<ChatDataSetup>()
    var messageText = ""
    val uploadState = MutableLiveData<Any>()
    val threadState = MutableLiveData<Any>()
    val fileState = MutableLiveData<Any>()

    /**
     * Ids of files with a download in flight, kept as strings; every add, remove and lookup must
     * use the same toString() form or matches fail.
     */
    val downloadingIds = arrayListOf<String>()

    /**
     * Starts as null, because chatSetup is still null when this initializer runs; it gets a value
     * only through refreshChatSetup.
     */
    val chatSetupFlow = MutableStateFlow(chatSetup)

    fun refreshChatSetup() {
        // The previous flow value is ignored; the result is rebuilt from chatSetup each time, and
        // becomes null while chatSetup is null.
        chatSetupFlow.update { expectedValue ->
            chatSetup?.let {
                // Every item gets the current user id before separators are computed between
                // neighbouring items.
                it.map { item -> item.withUserId(getUserId()) }
                    .insertSeparators { before, after -> DateSeparatorResolver(this@ChatViewModel).resolve(before, after) }
            }
        }
    }

    fun clearAttachments(deleteAll: Boolean) {
        baseFileList.forEach {
            removeItemFromUploads(it)

            // Uploads are dropped for every file, but the file itself is deleted only when
            // deleteAll is true.
            if (deleteAll) deleteFile(it)
        }
        baseFileList = listOf()
        updateFileList()
    }

    override val includeUploadInfoHeader: Boolean
        get() = false

    /**
     * Archived wins over an in-flight download; only files that are neither archived nor
     * downloading are checked against the local file.
     */
    fun toAttachmentData(messageFileTC: FileTCSimple, file: File) =
        if (messageFileTC.isArchived == true) {
            AttachmentData.MessageFileToDownload(messageFileTC).toFileRemoved()
        } else {
            if (downloadingIds.contains(messageFileTC.id)) {
                AttachmentData.MessageFileToDownload(messageFileTC).toFileDownloading()
            } else {
                AttachmentData.MessageFileToDownload(messageFileTC).checkStatus(file)
            }
        }

    override fun downloadRequest(
        fileId: Int,
        url: String,
        dest: File,
        name: String
    ) {
        viewModelScope.launch {
            downloadFile(fileId.toString())
        }
        // A repeated request for the same id adds a second entry, and each finished result removes
        // only one.
        downloadingIds.add(fileId.toString())
        viewModelScope.launch {
            downloadFileUseCase(
                fileId.toString(),
                url,
                dest,
                name
            )
                .collect { result -> onDownloadResult(result) }
        }
    }

    fun getChatData(): ChatData {
        // Returns an empty ChatData when no setup has been posted yet.
        return chatDataSetupState.value?.data ?: ChatData()
    }

    fun getUserId(): Int? {
        // Requires dataStore to be an AppDataStore, otherwise the cast throws ClassCastException;
        // null when no user data is loaded.
        return (dataStore as AppDataStore).getUserDataFlow().value?.id
    }

    fun updateDownloadState(
        attachmentData: AttachmentData.MessageFileDownloading?,
        result: DownloadListener
    ): AttachmentData? {
        // A missing item yields null, so callers must handle a null result.
        if (attachmentData == null) return attachmentData
        return when (result) {
            is DownloadProgress -> attachmentData.setProgress(
                result.progress
            )

            is DownloadSuccess -> {
                // Removed on success and on error but not on progress, so toAttachmentData reports
                // downloading until the transfer ends.
                downloadingIds.remove(attachmentData.id.toString())
                triggerFileAction(attachmentData.id.toString())
                attachmentData.toFileDownloaded()
            }

            is DownloadError -> {
                downloadingIds.remove(attachmentData.id.toString())
                attachmentData.setError(errorMapper.toErrorResponse(result.ex))
            }
        }
    }
}
