package com.mobile.whitelabel.base.files.actions

import androidx.lifecycle.n0_2
import content.EmbeddedContentModel

/**
 * Only exposes state. Nothing declared here changes it.
 */
interface FileState {
    val getFileList: EmbeddedContentModel
    val getFilesToAction: EmbeddedContentModel
    val getSaveToDownloadsResult: n0_2
    val downloadProgressList: List<String>
}
