/*
 * Keeps a screen's attachment list and its list of pending file actions, and publishes each one to
 * a StateFlow so observers get whole snapshots. Download results from the injected
 * DownloadViewModel are folded into the attachment list. A request marks the file as downloading.
 * Progress updates it. Success converts it to downloaded and flags its pending action. An error
 * stores a mapped error. Every rewrite of the attachment list runs in a viewModelScope coroutine
 * under one mutex and ends by publishing the list. Copying to downloads and removing uploaded
 * files also run as coroutines.
 */
package com.mobile.whitelabel.base.files

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.base.files.actions.FileMenuActions
import com.mobile.whitelabel.base.files.actions.FileState
import com.mobile.whitelabel.base.files.actions.RemoteFileActions
import com.mobile.whitelabel.enums.FileActionType
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.attachments.RemoteFiles
import com.mobile.whitelabel.models.messages.chat.FileToAction
import app.datetime.DatePattern
import app.datetime.DateUtil
import attachment.download.DownloadViewModel
import downloadstate.DownloadError
import downloadstate.DownloadProgress
import downloadstate.DownloadResult
import downloadstate.DownloadSuccess
import api.errors.ErrorMapper
import attachments.copy.FileCopyUseCase
import messages2.RemoveUploadedFileUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File

open class BaseFileViewModel constructor(
    private val downloadAttachmentsViewModel: DownloadViewModel,
    private val copyFileToDownloadsUseCase: FileCopyUseCase,
    private val removeUploadedFileUseCase: RemoveUploadedFileUseCase,
    private val apiErrorMapper: ErrorMapper,
    private val dateUtil: DateUtil
) : ViewModel(), RemoteFileActions, FileMenuActions, FileState {
    override val downloadProgressList = downloadAttachmentsViewModel.getPendingRequests
    /**
     * Working copy of the attachments; observers of getFileList only see it after updateFileList
     * copies it into fileList.
     */
    var baseFileList: List<AttachmentData> = emptyList()
    private val fileList: MutableStateFlow<List<AttachmentData>> =
        MutableStateFlow(emptyList())
    private var baseFilesToAction: List<FileToAction> = emptyList()
    /**
     * Serializes the coroutines that map and reassign baseFileList, so one launch's result is not
     * overwritten by another that read the older list.
     */
    private val mutex: Mutex = Mutex()

    private val filesToAction: MutableStateFlow<List<FileToAction>> =
        MutableStateFlow(emptyList())
    val saveToDownloadsResult: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()

    override fun clearFileToAction() {
        baseFilesToAction = emptyList()
        filesToAction.update {
            baseFilesToAction
        }
    }

    /**
     * The outcome is reported as Pair(true, name) or Pair(false, name), so observers can tell
     * which file the message refers to.
     */
    override fun copyToDownloads(dir: File, name: String, id: String) {
        viewModelScope.launch {
            copyFileToDownloadsUseCase.execute(
                Triple(
                    dir,
                    name,
                    id
                )
            ).onSuccess {
                saveToDownloadsResult.postValue(Pair(true, name))
            }.onFailure {
                saveToDownloadsResult.postValue(Pair(false, name))
            }
        }
    }

    /**
     * Nothing happens unless the file is a RemoteFiles with a non-null token and
     * checkIfUploadedFile returns true; the token is what the use case receives.
     */
    override fun deleteFile(file: AttachmentData) {
        (file as? RemoteFiles)?.fileTC?.token?.let {
            if (file.checkIfUploadedFile()) {
                viewModelScope.launch {
                    removeUploadedFileUseCase.execute(it)
                }
            }
        }
    }

    override fun deleteFileToAction(id: String) {
        baseFilesToAction = baseFilesToAction.filter {
            it.id != id
        }
        filesToAction.update {
            baseFilesToAction
        }
    }

    override fun downloadRequest(fileId: Int, url: String, dest: File, name: String) {
        // Marks the file as downloading before the request is handed to the download view model.
        updateDownload(fileId)
        downloadAttachmentsViewModel.downloadRequest(fileId, url, dest, name)
    }

    override fun getFormattedData(date: String?): String {
        return dateUtil.formatDate(date, DatePattern.FULL_DATE_PATTERN)
    }

    /**
     * Only RemoteFileDownloading entries change, so an event for a file still in another state is
     * dropped. On success or error its id string is removed from progressList; for example, id 7
     * removes "7".
     */
    private fun handleDownloadFile(
        file: AttachmentData,
        download: DownloadResult,
        progressList: MutableList<String>
    ): AttachmentData {
        return if (file is AttachmentData.RemoteFileDownloading) {
            when (download) {
                is DownloadProgress -> {
                    file.setProgress(download.progress)
                }
                is DownloadSuccess -> {
                    progressList.remove(file.id.toString())
                    // The matching pending action is flagged before the file itself becomes
                    // downloaded.
                    triggerFileAction(file.id.toString())
                    file.toFileDownloaded()
                }
                is DownloadError -> {
                    progressList.remove(file.id.toString())
                    file.setError(apiErrorMapper.toErrorResponse(download.error))
                }
            }
        } else {
            file
        }
    }

    /**
     * Each file still to download becomes downloading if its id string is in progressList;
     * otherwise checkStatus decides from the directory. For example, with progressList ["3"], file
     * 3 becomes downloading and file 4 is checked.
     */
    fun getListOfFiles(downloadInternalDir: File, progressList: List<String>) {
        viewModelScope.launch {
            mutex.withLock {
                baseFileList = baseFileList.map { file ->
                    if (file is AttachmentData.RemoteFileToDownload) {
                        if (progressList.contains(file.id.toString())) {
                            file.toFileDownloading()
                        } else {
                            file.checkStatus(downloadInternalDir)
                        }
                    } else {
                        file
                    }
                }
                updateFileList()
            }
        }
    }

    override fun setFileToAction(action: FileToAction) {
        // Any action other than saving to downloads replaces the pending non-save actions
        if (action.action != FileActionType.SAVE_TO_DOWNLOADS) {
            baseFilesToAction = baseFilesToAction.filter {
                it.action == FileActionType.SAVE_TO_DOWNLOADS
            }
        }
        baseFilesToAction = baseFilesToAction.toMutableList().apply {
            add(action)
        }
    }

    override val getFileList = fileList
    override val getFilesToAction = filesToAction
    override val getSaveToDownloadsResult = saveToDownloadsResult

    override fun updateFileList() {
        fileList.update {
            baseFileList
        }
    }

    /**
     * update.second is the file id as a string. The default progressList is a fresh list, so
     * removals are lost unless the caller passes its own list.
     */
    fun updateDownload(update: Pair<DownloadResult, String>, progressList: MutableList<String> = mutableListOf()) {
        viewModelScope.launch {
            mutex.withLock {
                baseFileList = baseFileList.map { file ->
                    if (file.id.toString() == update.second) {
                        handleDownloadFile(file, update.first, progressList)
                    } else {
                        file
                    }
                }
                updateFileList()
            }
        }
    }

    /**
     * Both not-yet-downloaded and failed files move to downloading, which lets a failed download
     * be retried; files in other states are left alone.
     */
    fun updateDownload(id: Int) {
        viewModelScope.launch {
            mutex.withLock {
                baseFileList = baseFileList.map { file ->
                    if (file.id == id) {
                        if (file is AttachmentData.RemoteFileToDownload) {
                            file.toFileDownloading()
                        } else if (file is AttachmentData.RemoteFileDownloadingError) {
                            file.toFileDownloading()
                        } else {
                            file
                        }
                    } else {
                        file
                    }
                }
                updateFileList()
            }
        }
    }

    fun triggerFileAction(fileId: String) {
        // Matching entries are rebuilt with the same id, name, action and url and a true fourth
        // argument; this list is not guarded by the mutex.
        baseFilesToAction = baseFilesToAction.map { file ->
            if (fileId == file.id) {
                FileToAction(file.id, file.name, file.action, true, file.url)
            } else {
                file
            }
        }
        filesToAction.update {
            baseFilesToAction
        }
    }
}
