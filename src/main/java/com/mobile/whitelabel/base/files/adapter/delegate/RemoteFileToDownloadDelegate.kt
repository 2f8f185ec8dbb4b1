/*
 * Builds the list delegate for remote files that can be downloaded. The bound row shows the name,
 * the date from getData and the size in bytes. A tap sends a VIEW FileToAction, and a long press
 * passes the id, name and URL to additionalActions. The delete button is enabled by
 * cfg.canDeleteRemote.
 */
package com.mobile.whitelabel.base.files.adapter.delegate

import com.mobile.whitelabel.base.extension.toFormatBytes
import com.mobile.whitelabel.databinding.ItemFileToDownloadBinding
import com.mobile.whitelabel.enums.FileActionType
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.messages.chat.FileToAction

fun remoteFileToDownload(
    onDelete: ((AttachmentData.RemoteFileToDownload) -> Unit)?,
    getData: (String?) -> String,
    onFileClick: (FileToAction) -> Unit,
    additionalActions: (String, String, Boolean, String?) -> Unit,
    cfg: AttachmentDelegatesFactory.DelegateConfig,
) = attachmentDelegate<AttachmentData.RemoteFileToDownload, ItemFileToDownloadBinding>(
    cfg.themeResId,
    ItemFileToDownloadBinding::inflate,
) { item ->
    setupFileContent(
        content.fileDescription.fileName,
        content.fileDescription.fileInfo,
        item.fileTC.name ?: "-",
        getData(item.fileTC.updateAt),
        item.fileTC.size.toFormatBytes(),
    )
    // A missing name becomes an empty string in both actions, while the row above shows "-" for
    // display.
    content.root.setOnClickListener {
        onFileClick(
            FileToAction(
                item.fileTC.id,
                item.fileTC.name ?: "",
                FileActionType.VIEW,
                url = item.fileTC.fileUrl,
            ),
        )
    }
    content.root.setOnLongClickListener {
        // The third, Boolean argument is always false for this item type.
        additionalActions(
            item.fileTC.id,
            item.fileTC.name ?: "",
            false,
            item.fileTC.fileUrl,
        )
        // Returning true marks the long press as handled, so Android does not also fire the click
        // listener.
        true
    }
    setupDeleteButton(rootView, deleteIcon, item, cfg.canDeleteRemote(item), onDelete)
}
