/*
 * Builds a list adapter delegate for attachments of type AttachmentData.LocalFileUploaded,
 * inflating ItemFileToDownloadBinding with the theme from cfg. Each bound item fills the file
 * description, sends taps on the row to onFileClick with the item's uri, and wires the delete icon
 * to onDelete.
 */
package com.mobile.whitelabel.base.files.adapter.delegate

import android.net.Uri
import com.mobile.whitelabel.base.extension.toFormatBytes
import com.mobile.whitelabel.databinding.ItemFileToDownloadBinding
import com.mobile.whitelabel.models.attachments.AttachmentData

fun localFileUploaded(
    onDelete: (AttachmentData.LocalFileUploaded) -> Unit,
    onFileClick: (uri: Uri) -> Unit,
    cfg: AttachmentDelegatesFactory.DelegateConfig
) = attachmentDelegate<AttachmentData.LocalFileUploaded, ItemFileToDownloadBinding>(
    cfg.themeResId,
    ItemFileToDownloadBinding::inflate
) { item ->
    val binding = this
    run {
        val item = item
        with(binding) {
            // When fileTC.name is null the name shows "-"; when fileTC.size is null the safe call
            // skips toFormatBytes and size is passed as null.
            setupFileContent(
                fileName = content.fileDescription.fileName,
                fileInfo = content.fileDescription.fileInfo,
                name = item.fileTC.name ?: "-",
                date = item.time,
                size = item.fileTC.size?.toFormatBytes()
            )
            root.setOnClickListener { onFileClick(item.uri) }
            // canDelete is always true here, so every uploaded local file offers deletion.
            setupDeleteButton(
                root = rootView,
                delete = deleteIcon,
                item = item,
                canDelete = true,
                onDelete = onDelete
            )
        }
    }
}
