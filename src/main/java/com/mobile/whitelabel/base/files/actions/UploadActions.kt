/*
 * Starts uploads for LocalFileUploading items or retries LocalFileUploadingError ones, reading
 * content through the given ContentResolver and calling onSuccess when done. Also removes items
 * and cancels uploads by id or all at once.
 */
package com.mobile.whitelabel.base.files.actions

import android.content.ContentResolver
import com.mobile.whitelabel.models.attachments.AttachmentData

interface UploadActions {

    fun uploadFile(
        contentResolver: ContentResolver,
        item: AttachmentData.LocalFileUploading,
        onSuccess: () -> Unit = {}
    )

    fun retryUpload(
        contentResolver: ContentResolver,
        item: AttachmentData.LocalFileUploadingError,
        onSuccess: () -> Unit = {}
    )

    fun removeItemFromUploads(file: AttachmentData)

    fun cancelUploadRequest(id: Int)
    fun cancelAllUploading()
}
