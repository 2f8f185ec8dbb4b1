/*
 * Declares local-upload operations: open a file by Uri, upload, retry a failed upload, and remove
 * any attachment.
 */
package com.mobile.whitelabel.base.files.feature

import android.net.Uri
import com.mobile.whitelabel.models.attachments.AttachmentData

interface UploadAttachmentFeature {
    fun onFileClick(uri: Uri)
    fun upload(file: AttachmentData.LocalFileUploading)
    fun retryUpload(file: AttachmentData.LocalFileUploadingError)
    fun removeItemFromUpload(file: AttachmentData)
}
