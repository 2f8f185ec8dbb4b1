/*
 * Declares what callers provide for remote attachments: deleting, turning a nullable date into
 * text, opening a file, and extra actions, where isReady defaults to true and the rest to null.
 */
package com.mobile.whitelabel.base.files.feature

import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.messages.chat.FileToAction

interface RemoteAttachmentFeature {
    fun deleteRemote(file: AttachmentData)
    fun formatDate(date: String?): String
    fun onFileClick(fileToAction: FileToAction)
    fun additionalActions(
        fileId: String,
        fileName: String,
        isReady: Boolean = true,
        fileUrl: String? = null,
        replyMessageAction: (() -> Unit)? = null,
        deleteFileAction: (() -> Unit)? = null,
    )
}
