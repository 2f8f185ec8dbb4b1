/*
 * Read-only state for file screens: the attachment list and FileToAction entries as StateFlows,
 * save-to-downloads results as LiveData Boolean-String pairs, and a list of strings for download
 * progress.
 */
package com.mobile.whitelabel.base.files.actions

import androidx.lifecycle.LiveData
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.messages.chat.FileToAction
import kotlinx.coroutines.flow.StateFlow

interface FileState {
    val getFileList: StateFlow<List<AttachmentData>>
    val getFilesToAction: StateFlow<List<FileToAction>>
    val getSaveToDownloadsResult: LiveData<Pair<Boolean, String>>
    val downloadProgressList: List<String>
}
