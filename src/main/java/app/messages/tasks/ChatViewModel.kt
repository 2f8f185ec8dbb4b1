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
import com.mobile.whitelabel.models.messages.ListOfChatsResponse
import com.mobile.whitelabel.enums.ChatChannels
import app.datetime.DateUtil
import datastore.AppDataStore
import datastore.DataStore
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.paging.flatMap
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import attachment.download.DownloadViewModel
import api.errors.ErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import messages2.BuildOutgoingMessageUseCase
import messages2.DeleteMessageUseCase
import messages2.LoadMessageCountUseCase
import messages2.MarkMessagesSeenUseCase
import messages2.MessagesRepoRefHolder
import messages2.RemoveUploadedFileUseCase
import messages2.ResendMessageUseCase
import messages2.SaveMessageUseCase
import messages2.StoreMessageUseCase
import messages2.SyncMessageUseCase
import messages2.TransactionUseCase
import messages2.UpdateChatChannelUseCase
import messages2.UpdateMessageUseCase
import app.realtime.SocketCommunication
import downloadstate.DownloadError
import downloadstate.DownloadResult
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
    removeUploadedFileUseCase: RemoveUploadedFileUseCase,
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

    /**
     * The message models carry no user of their own (own and others' messages are told apart by
     * the adapter, which gets the user id): the item stays as it is.
     */
    private fun MessageUIModel.withUserId(userId: Int?): MessageUIModel = this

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
            downloadFileUseCase.startDownload(
                fileId,
                url,
                dest,
                name
            )
                .collect { result -> onDownloadResult(result as Pair<*, *>) }
        }
    }

    /**
     * Takes a page load of the chat: each message file still to download is shown as it stands on
     * this device (already downloaded to [filesDir], downloading, or removed on the server); the
     * separators are computed again.
     */
    fun handlePagingData(filesDir: File, data: PagingData<*>) {
        @Suppress("UNCHECKED_CAST")
        chatSetup = (data as PagingData<MessageUIModel>).map { item ->
            if (item is MessageUIModel.MessageFile.ToDownload) {
                when (val state = toAttachmentData(item.file.messageFile, filesDir)) {
                    is AttachmentData.MessageFileDownloaded -> MessageUIModel.MessageFile.Downloaded(item.data, state)
                    is AttachmentData.MessageFileDownloading -> MessageUIModel.MessageFile.Downloading(item.data, state)
                    is AttachmentData.MessageFileRemoved -> MessageUIModel.MessageFile.Removed(item.data, state)
                    else -> item
                }
            } else {
                item
            }
        }
        refreshChatSetup()
    }

    /** Shows the file (of a message or of a notice) with this id as downloading. */
    fun downloadFile(fileId: String) {
        chatSetup = chatSetup?.map { element ->
            when {
                element is MessageUIModel.MessageFile.ToDownload && element.file.id.toString() == fileId ->
                    MessageUIModel.MessageFile.Downloading(element.data, element.file.toFileDownloading())
                element is MessageUIModel.MessageNotice.ToDownload && element.file.id.toString() == fileId ->
                    MessageUIModel.MessageNotice.Downloading(element.data, element.file.toFileDownloading())
                else -> element
            }
        }
        refreshChatSetup()
    }

    /** A download's progress or end (the result and the file id) applied to the messages shown. */
    fun onDownloadResult(result: Pair<*, *>) {
        val updater = MessageDownloadUpdater(this, (result.first as DownloadResult) to result.second as String?)
        chatSetup = chatSetup?.map { updater.update(it) }
        refreshChatSetup()
    }

    @JvmName("currentChatData")
    fun getChatData(): ChatData {
        // Returns an empty ChatData when no setup has been posted yet.
        return chatDataSetupState.value?.data ?: ChatData()
    }

    /** The signed-in user's id, null before the user is loaded. */
    val userId: Int?
        get() = getUserId()

    /** The realtime connection of the messenger (events of the open thread). */
    val pusherInitializer: SocketCommunication
        get() = socketCommunication

    val appDataStore: AppDataStore
        get() = dataStore as AppDataStore

    /** The chat shown (empty until its setup is posted). */
    val chatData: ChatData
        get() = getChatData()

    /**
     * Loads the setup's thread (title, avatar, closed state, maintenance request, members) and
     * posts the full setup; on failure the setup is posted with id 0 and what is known so far.
     */
    suspend fun setupChatData(setup: ChatDataSetup, chatChannel: ChatChannels) {
        val response = threadDataUseCase.execute(setup.threadId to chatChannel)
        if (response.exceptionOrNull() == null) {
            // first() throws if the response holds no chats.
            val chat = (response.getOrNull() as ListOfChatsResponse).data.first()
            val userId = getUserId().toString()
            messageText = chat.getTitle(userId)
            val data = ChatData(chat.getAvatar(userId), chat.isClosed(), chat.maintenanceRequest, chat.participants)
            chatDataSetupState.value = ChatDataSetup(chat.id, chatChannel, messageText, data)
        } else {
            chatDataSetupState.value = ChatDataSetup(0, chatChannel, messageText, getChatData())
        }
    }

    /** Sends the text with the queued files, as a reply to replyToId when given. */
    fun sendMessage(text: String, replyToId: Int?) {
        viewModelScope.launch { SendMessageWithFilesJob(this@ChatViewModel, text, replyToId).run(); messageAddedEvent.tryEmit(Unit) }
    }

    /** Replaces the body of the (server) message with this id. */
    fun editMessage(messageId: Int, text: String) {
        viewModelScope.launch { ReplyMessageJob(this@ChatViewModel, messageId, text).run(); messageAddedEvent.tryEmit(Unit) }
    }

    /** Deletes the (server) message with this id, for everyone or only for the user. */
    fun deleteMessage(messageId: Int?, forEveryone: Boolean) {
        if (messageId == null) return
        viewModelScope.launch { DeleteTenantMessagesJob(this@ChatViewModel, messageId, forEveryone).run(); messageAddedEvent.tryEmit(Unit) }
    }

    /** Sends the stored message with this local id again. */
    fun onRetry(localMessageId: Long) {
        viewModelScope.launch { MarkMessageReadJob(this@ChatViewModel, localMessageId).run(); messageAddedEvent.tryEmit(Unit) }
    }

    /** The pages of the open thread as the list shows them (set through handlePagingData). */
    @Suppress("UNCHECKED_CAST")
    val messages get() = chatSetupFlow.filterNotNull() as kotlinx.coroutines.flow.Flow<PagingData<Any>>

    /** Emits when the list must load again (a send, edit or delete ended, the connection came back). */
    val messageAddedEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The realtime connection's new state; back to connected, the list loads what it missed. */
    fun onConnectionStateChanged(state: String) {
        if (state == "CONNECTED") messageAddedEvent.tryEmit(Unit)
    }

    /**
     * Loads the thread's messages from the server into the list, page by page; the files are
     * shown as they stand in [filesDir].
     */
    fun loadMessages(threadId: Int, filesDir: File) {
        viewModelScope.launch {
            Pager(PagingConfig(20)) { ThreadMessagesPagingSource(chatUseCase.messagesRepository.messengerApi, threadId) }.flow
                .cachedIn(viewModelScope)
                .collectLatest { page -> handlePagingData(filesDir, page.flatMap { it.toUiModels() }) }
        }
    }

    /** Cancels sending the stored message with this local id. */
    fun cancelSending(localMessageId: Long) {
        viewModelScope.launch { DeleteMessageJob(this@ChatViewModel, localMessageId).run(); messageAddedEvent.tryEmit(Unit) }
    }

    /** Deletes the message file with this id, on the server (true) or only locally (false). */
    fun deleteFile(fileId: String, state: Boolean) {
        viewModelScope.launch { DeleteFileJob(this@ChatViewModel, fileId, state).run(); messageAddedEvent.tryEmit(Unit) }
    }

    @JvmName("currentUserId")
    fun getUserId(): Int? {
        // Requires dataStore to be an AppDataStore, otherwise the cast throws ClassCastException;
        // null when no user data is loaded.
        return (dataStore as AppDataStore).getUserDataFlow().value?.id
    }

    fun updateDownloadState(
        attachmentData: AttachmentData.MessageFileDownloading?,
        result: DownloadResult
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
