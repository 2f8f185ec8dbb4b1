package com.mobile.whitelabel.base.files.adapter.delegate

import androidx.annotation.StyleRes
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.mobile.whitelabel.base.files.feature.RemoteAttachmentFeature
import com.mobile.whitelabel.base.files.feature.UploadAttachmentFeature
import com.mobile.whitelabel.models.attachments.AttachmentData

/**
 * Builds the row delegates of an attachment list (AttachmentAdapter): the screen's own extra
 * [delegates] first, then the remote file rows (to download, downloading, downloaded, download
 * error), whose clicks go to [remoteFeature], and, when the screen uploads, the local file rows
 * (uploading, uploaded, upload error), whose clicks go to [uploadFeature]. [config] (or its other
 * name [delegateConfig]) gives the rows' theme and which remote files show a delete button.
 */
class AttachmentDelegatesFactory(
    private val remoteFeature: RemoteAttachmentFeature,
    private val uploadFeature: UploadAttachmentFeature? = null,
    // List<*>: Java callers hand over a list of raw AdapterDelegate.
    private val delegates: List<*> = emptyList<Any>(),
    config: DelegateConfig = DelegateConfig(),
    private val delegateConfig: DelegateConfig = config,
) {

    /**
     * [themeResId] themes the rows (null keeps the list's theme); [canDelete] tells, per remote
     * file, whether its delete button shows (a non-true answer hides it); [onItemClick] is kept for
     * the screens that hand one over.
     */
    class DelegateConfig(
        @StyleRes val themeResId: Int? = null,
        private val canDelete: (AttachmentData) -> Any? = { false },
        val onItemClick: ((Any?) -> Any?)? = null,
    ) {
        fun canDeleteRemote(item: AttachmentData): Boolean = canDelete(item) == true
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): List<AdapterDelegate<List<AttachmentData>>> {
        val cfg = delegateConfig
        val remote = remoteFeature
        val rows = mutableListOf<AdapterDelegate<*>>()
        rows += delegates as List<AdapterDelegate<*>>
        rows += remoteFileToDownload(
            onDelete = { remote.deleteRemote(it) },
            getData = { remote.formatDate(it) },
            onFileClick = { remote.onFileClick(it) },
            additionalActions = { id, name, isReady, url -> remote.additionalActions(id, name, isReady, url, null, null) },
            cfg = cfg,
        )
        rows += remoteFileDownloading(
            onDelete = { remote.deleteRemote(it) },
            getData = { remote.formatDate(it) },
            cfg = cfg,
        )
        rows += remoteFileDownloaded(
            onDelete = { remote.deleteRemote(it) },
            onFileClick = { remote.onFileClick(it) },
            getData = { remote.formatDate(it) },
            additionalActions = { id, name -> remote.additionalActions(id, name, true, null, null, null) },
            cfg = cfg,
        )
        rows += remoteFileDownloadError(
            onDelete = { remote.deleteRemote(it) },
            onRetry = { remote.onFileClick(it) },
            cfg = cfg,
        )
        uploadFeature?.let { upload ->
            rows += localFileUploading(
                onDelete = { upload.removeItemFromUpload(it) },
                onFileClick = { upload.onFileClick(it) },
                cfg = cfg,
            )
            rows += localFileUploaded(
                onDelete = { upload.removeItemFromUpload(it) },
                onFileClick = { upload.onFileClick(it) },
                cfg = cfg,
            )
            rows += localFileUploadingError(
                onDelete = { upload.removeItemFromUpload(it) },
                onFileClick = { upload.onFileClick(it) },
                onRetry = { upload.retryUpload(it) },
                cfg = cfg,
            )
        }
        // Each row delegate handles only its own AttachmentData type, so the list as a whole
        // serves any AttachmentData.
        return rows as List<AdapterDelegate<List<AttachmentData>>>
    }
}
