/*
 * Holds the list of attached media, counts its files by type, and keeps an "add media" header item
 * in the list only while more files may be added. The total allowed is the sum of the limits given
 * to setupMediaLimits; until that call the list is empty and the total is 0. New uploads are
 * inserted after the last video, or else right after the header. Every insert or removal rebuilds
 * the list through handleAddMediaItem and then calls updateFileList.
 */
package com.mobile.whitelabel.base.files.media

import android.content.ContentResolver
import androidx.lifecycle.viewModelScope
import attachment.AddAttachmentUseCase
import com.mobile.whitelabel.base.files.BaseFileUploadViewModel
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.media.FileLimit
import app.datetime.DateUtil
import attachment.download.DownloadViewModel
import api.errors.ErrorMapper
import attachments.copy.FileCopyUseCase
import messages2.RemoveUploadedFileUseCase
import kotlinx.coroutines.launch
import java.util.UUID

open class BaseMediaUploadViewModel(
    downloadAttachmentsViewModel: DownloadViewModel,
    copyFileToDownloadsUseCase: FileCopyUseCase,
    removeUploadedFileUseCase: RemoveUploadedFileUseCase,
    addAttachmentUseCase: AddAttachmentUseCase,
    apiErrorMapper: ErrorMapper,
    dateUtil: DateUtil
) : BaseFileUploadViewModel(
    addAttachmentUseCase,
    removeUploadedFileUseCase,
    downloadAttachmentsViewModel,
    copyFileToDownloadsUseCase,
    apiErrorMapper,
    dateUtil,
) {
    /**
     * Exposes the private flag, which starts as false.
     */
    override val includeUploadInfoHeader: Boolean get() = includeUploadInfoHeaderFlag

    ///////////////////////////////////////////////////////////////////////////
    // <editor-fold desc="Variables">
    ///////////////////////////////////////////////////////////////////////////
    private var includeUploadInfoHeaderFlag = false
    /**
     * Sentinel row for the "add media" action; it is located in the list by equality through
     * contains, remove, indexOf and !=.
     */
    private val itemAddMedia = AttachmentData.HeaderInfoDefault(UUID.randomUUID().hashCode())
    private var mediaLimits: List<FileLimit> = emptyList()
    // </editor-fold>
    ///////////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////////////////////
    // <editor-fold desc="Private functions">
    ///////////////////////////////////////////////////////////////////////////
    private fun getPhotoUploadsSize(): Int {
        return baseFileList.filter { it.fileType == FileTypes.IMAGE }.size
    }

    private fun getVideoUploadsSize(): Int {
        return baseFileList.filter { it.fileType == FileTypes.VIDEO }.size
    }

    /**
     * Example: with limits of 5 photos and 2 videos the total is 7. At 7 files the header is
     * removed, and at 3 files with no header it is inserted at index 0. A list holding only the
     * header loses it.
     */
    private fun handleAddMediaItem(oldList: List<AttachmentData>): List<AttachmentData> {
        val maxListSize = mediaLimits.sumOf { it.limit }
        // Counts only real files, so the header never takes up a slot against the total.
        val uploadedList = oldList.filter { it != itemAddMedia }
        val newList = oldList.toMutableList()
        when {
            uploadedList.size == maxListSize || (uploadedList.isEmpty() && newList.contains(itemAddMedia)) -> {
                newList.remove(itemAddMedia)
            }
            !newList.contains(itemAddMedia) && uploadedList.size < maxListSize -> {
                newList.add(0, itemAddMedia)
            }
        }

        return newList
    }
    // </editor-fold>
    ///////////////////////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////////////////////
    // <editor-fold desc="Public functions">
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Returns the size of uploads for the given [fileType].
     *
     * @return The number of uploads for the specified [fileType].
     */
    fun getUploadsSize(fileType: FileTypes): Int {
        // Filter uploads by the given [fileType] and return the count of matching uploads
        return baseFileList.filter { it.fileType == fileType }.size
    }

    /**
     * checking that the photo limit is reached
     */
    fun photoLimitIsReached(): Boolean {
        val photoLimit = mediaLimits.find { it.type == FileTypes.IMAGE }
        // Uses equality with the limit, so with a photo limit of 3 this is true at exactly 3
        // photos; with no image limit configured it is always false.
        return photoLimit != null && getPhotoUploadsSize() == photoLimit.limit
    }

    fun removeItemFromUpload(contentResolver: ContentResolver, item: AttachmentData) {
        viewModelScope.launch {
            cancelUploadRequest(item.id)
            // Filters by id, then re-evaluates the header, so dropping below the total brings the
            // header back at index 0.
            baseFileList = handleAddMediaItem(baseFileList.filter { it.id != item.id }.toMutableList())
            updateFileList()
            // Only uploaded local videos have their content URI deleted; any exception is
            // swallowed, so the item stays removed from the list either way.
            if (item.fileType == FileTypes.VIDEO && item is AttachmentData.LocalFileUploaded) {
                try {
                    contentResolver.delete(item.uri, null, null)
                } catch (e: Exception) {
                    // Ignore
                }
            }
        }
    }

    fun setupMediaLimits(limits: List<FileLimit>) {
        mediaLimits = limits
    }

    override fun updateUploads(item: AttachmentData.LocalFileUploading) {
        val newList = baseFileList.toMutableList()
        // Example: [header, v1, img1] gives a last video index of 1, so the new item goes to index
        // 2, producing [header, v1, new, img1].
        val videoLastIndex = newList.indexOfLast { it.fileType == FileTypes.VIDEO }
        val addItemIndex = newList.indexOf(itemAddMedia)

        val nextIndex = if (videoLastIndex != -1) videoLastIndex + 1
        else if (addItemIndex != -1) addItemIndex + 1
        else 0

        newList.add(nextIndex, item)

        // If this insert brings the list up to the total, the header is dropped.
        baseFileList = handleAddMediaItem(newList)
        updateFileList()
    }

    /**
     * checking that the video limit is reached
     */
    fun videoLimitIsReached(): Boolean {
        // Same exact-equality rule as the photo check, applied to videos.
        val photoLimit = mediaLimits.find { it.type == FileTypes.VIDEO }
        return photoLimit != null && getVideoUploadsSize() == photoLimit.limit
    }
    // </editor-fold>
    ///////////////////////////////////////////////////////////////////////////
}
