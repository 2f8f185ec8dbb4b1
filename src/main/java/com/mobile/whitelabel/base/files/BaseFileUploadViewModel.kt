/*
 * Tracks file uploads in baseFileList and keeps that list in step with each request. uploadFile
 * timestamps the item, inserts it through updateUploads, sends a multipart request through
 * addAttachmentUseCase, and passes the result to updateCompleted, which swaps the uploading entry
 * for an uploaded or error entry. retryUpload turns an error entry back into an uploading one and
 * sends the request again. Every list change runs under one mutex and ends with updateFileList.
 * When includeUploadInfoHeader is true, adding or removing an entry also replaces its category's
 * header entry.
 */
package com.mobile.whitelabel.base.files

import android.content.ContentResolver
import androidx.lifecycle.viewModelScope
import app.attachments.ContentUriRequestBody
import attachment.AddAttachmentUseCase
import attachment.download.DownloadViewModel
import attachments.copy.FileCopyUseCase
import api.errors.ErrorMapper
import messages2.RemoveUploadedFileUseCase
import app.datetime.DateUtil
import com.mobile.whitelabel.base.files.actions.UploadActions
import com.mobile.whitelabel.base.files.actions.UploadState
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.attachments.RemoteFiles
import com.mobile.whitelabel.models.jsonapi.FileTC
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MultipartBody

open class BaseFileUploadViewModel(
    open val addAttachmentUseCase: AddAttachmentUseCase, removeUploadedFileUseCase: RemoveUploadedFileUseCase,
    downloadAttachmentsViewModel: DownloadViewModel,
    copyFileToDownloadsUseCase: FileCopyUseCase,
    apiErrorMapper: ErrorMapper,
    private val dateUtil: DateUtil
) : BaseFileViewModel(
    downloadAttachmentsViewModel = downloadAttachmentsViewModel,
    copyFileToDownloadsUseCase = copyFileToDownloadsUseCase,
    removeUploadedFileUseCase = removeUploadedFileUseCase,
    apiErrorMapper = apiErrorMapper,
    dateUtil = dateUtil
), UploadActions, UploadState {

    /**
     * While true, updateUploads and removeItemFromUploads replace the matching category header
     * whenever they add or remove an entry.
     */
    override val includeUploadInfoHeader: Boolean = true

    /**
     * Serialises each read-modify-write of baseFileList; each update runs in its own coroutine,
     * and without the lock one could overwrite another's result.
     */
    private val mutex = Mutex()

    // Last header entry of the given category in the current list, if any
    private fun getHeaderInfo(categoryId: Int) = baseFileList
        .filterIsInstance<AttachmentData.HeaderInfo>()
        .lastOrNull { it.category == categoryId }

    /**
     * Only the uploading entry with this id changes. A non-null file becomes an uploaded entry, or
     * an error entry if toFileUploadedLocal returns null. A null file, as passed after a failed
     * request, always gives an error entry.
     */
    internal fun updateCompleted(id: Int, file: FileTC?) {
        viewModelScope.launch {
            mutex.withLock {
                val updatedList = baseFileList.map {
                    when {
                        it is AttachmentData.LocalFileUploading && it.id == id -> {
                            file?.let { uploadedFile ->
                                it.toFileUploadedLocal(uploadedFile) ?: it.toFileUploadingError()
                            } ?: it.toFileUploadingError()
                        }
                        else -> it
                    }
                }
                baseFileList = updatedList
                updateFileList()
            }
        }
    }

    /**
     * Launches its own coroutine, so retryUpload goes on to build and send the request without
     * waiting for this list change.
     */
    private fun updateRetry(id: Int){
        viewModelScope.launch {
            mutex.withLock {
                val updatedList = baseFileList.map {
                    when {
                        it is AttachmentData.LocalFileUploadingError && it.id == id -> {
                            it.toFileUploading()
                        }
                        else -> it
                    }
                }
                baseFileList = updatedList
                updateFileList()
            }
        }
    }

    /**
     * Only cancels through the use case; entries already in the list are left unchanged.
     */
    override fun cancelAllUploading() {
        viewModelScope.launch {
            addAttachmentUseCase.unsubscribeAll()
        }
    }

    /**
     * The same id that uploadFile and retryUpload pass to execute selects the job to stop.
     */
    override fun cancelUploadRequest(id: Int) {
        addAttachmentUseCase.unsubscribeJob(id)
    }

    override fun removeItemFromUploads(file: AttachmentData) {
        viewModelScope.launch {
            // The request is cancelled before the lock is taken, so it isn't held up by other list
            // updates.
            cancelUploadRequest(file.id)
            mutex.withLock {

                val updatedList = baseFileList
                    .filter { it.id != file.id }
                    .toMutableList()
                // Only a RemoteFiles entry yields a type, and through getHeaderInfo, a header
                // whose decrement() result replaces it.
                val category = (file as? RemoteFiles)?.fileTC?.type
                    ?.let { getHeaderInfo(it) }

                if (includeUploadInfoHeader && category != null) {
                    val index = updatedList.indexOf(category)
                    updatedList[index] = category.decrement()
                }
                baseFileList = updatedList
                updateFileList()
            }
        }
    }

    override fun retryUpload(
        contentResolver: ContentResolver,
        item: AttachmentData.LocalFileUploadingError,
        onSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            updateRetry(item.id)
            val requestFile = ContentUriRequestBody(contentResolver, item.uri)
            val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
                name = "file",
                filename = item.fileName,
                body = requestFile
            )
            // The category travels with the part; the id ties the job to this entry for
            // cancelUploadRequest.
            val result = addAttachmentUseCase.execute(Pair(filePart, item.categoryType), item.id)
            if (result.isSuccess) {
                // getOrThrow cannot throw here because isSuccess was checked; onSuccess runs only
                // for a successful upload.
                updateCompleted(item.id,  result.getOrThrow())
                onSuccess()
            } else {
                updateCompleted(item.id, null)
            }
        }
    }

    /**
     * With a header for the item's category, the header is replaced by its increment() result and
     * the item goes right after it. Example: [H1, A, B] with an item of category 1 becomes [H1',
     * item, A, B]. Otherwise the item is appended at the end.
     */
    open fun updateUploads(item: AttachmentData.LocalFileUploading) {
        viewModelScope.launch {
            mutex.withLock {
                val updatedList = baseFileList.toMutableList()
                val updateCategory = getHeaderInfo(item.categoryType)

                if (includeUploadInfoHeader && updateCategory != null) {
                    val index = updatedList.indexOf(updateCategory)
                    updatedList[index] = updateCategory.increment()
                    updatedList.add(index + 1, item)
                } else {
                    updatedList.add(item)
                }
                baseFileList = updatedList
                updateFileList()
            }
        }
    }

    override fun uploadFile(
        contentResolver: ContentResolver,
        item: AttachmentData.LocalFileUploading,
        onSuccess: () -> Unit
    ) {
        // Both strings come from the current date-time: updateAtString is set on the returned
        // file, while timeString is formatted for the entry's display time.
        val updateAtString = dateUtil.currentDateTime().toOffsetDateTime().toString()
        val timeString = dateUtil.currentDateTime().toOffsetDateTime().toString()
        item.time = getFormattedData(timeString)
        updateUploads(item)
        viewModelScope.launch {
            val requestFile = ContentUriRequestBody(contentResolver, item.uri)
            val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
                name = "file",
                filename = item.fileName,
                body = requestFile
            )
            val result = addAttachmentUseCase.execute(Pair(filePart, item.categoryType), item.id)
            if (result.isSuccess) {
                // apply sets updateAt on the returned file before updateCompleted turns it into an
                // uploaded entry.
                updateCompleted(item.id,  result.getOrThrow().apply { updateAt = updateAtString })
                onSuccess()
            } else {
                updateCompleted(item.id, null)
            }
        }
    }
}
