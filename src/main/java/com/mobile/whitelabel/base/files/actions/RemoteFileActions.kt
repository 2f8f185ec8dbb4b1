/*
 * Remote file operations: format a date string, refresh the list, download by id and URL into a
 * file, copy to downloads, and delete.
 */
package com.mobile.whitelabel.base.files.actions

import com.mobile.whitelabel.models.attachments.AttachmentData
import java.io.File

interface RemoteFileActions {
    fun getFormattedData(date: String?): String
    fun updateFileList()
    fun copyToDownloads(dir: File, name: String, id: String)
    fun downloadRequest(fileId: Int, url: String, dest: File, name: String)
    fun deleteFile(file: AttachmentData)
}
