/*
 * Builds the list delegate for a remote attachment that is already downloaded. The item's file
 * fields fill the description views, and a tap or long press on the content area hands the file to
 * the caller's callbacks. The delete icon is set up per item from the config's remote-delete rule.
 */
package com.mobile.whitelabel.base.files.adapter.delegate

import com.mobile.whitelabel.base.extension.toFormatBytes
import com.mobile.whitelabel.databinding.ItemFileDownloadedBinding
import com.mobile.whitelabel.enums.FileActionType
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.messages.chat.FileToAction

fun remoteFileDownloaded(
    onDelete: ((AttachmentData.RemoteFileDownloaded) -> Unit)?,
    onFileClick: (FileToAction) -> Unit,
    getData: (String?) -> String,
    additionalActions: (String, String) -> Unit,
    cfg: AttachmentDelegatesFactory.DelegateConfig
) = attachmentDelegate<AttachmentData.RemoteFileDownloaded, ItemFileDownloadedBinding>(
    cfg.themeResId,
    ItemFileDownloadedBinding::inflate
) { item ->
    val binding = this
    binding.content.fileDescription.apply {
        // A missing name shows "-", while a null size stays null and is passed to setupFileContent
        // unchanged.
        setupFileContent(
            fileName = binding.content.fileDescription.fileName,
            fileInfo = binding.content.fileDescription.fileInfo,
            name = item.fileTC.name ?: "-",
            date = getData(item.fileTC.updateAt),
            size = item.fileTC.size?.toFormatBytes()
        )
    }
    // Every tap sends a VIEW request marked ready (the file is downloaded), keyed by the file id.
    binding.content.root.setOnClickListener {
        onFileClick(
            FileToAction(
                id = item.fileTC.id,
                name = item.fileTC.name ?: "",
                action = FileActionType.VIEW,
                isReady = true
            )
        )
    }
    binding.content.root.setOnLongClickListener {
        // Passes the id, with an empty name when it is null, and returns true so the long press is
        // consumed.
        additionalActions(item.fileTC.id, item.fileTC.name ?: "")
        true
    }
    // canDelete is decided per item by the config, and onDelete may be null.
    setupDeleteButton(
        root = binding.rootView,
        delete = binding.deleteIcon,
        item = item,
        canDelete = cfg.canDeleteRemote(item),
        onDelete = onDelete
    )
}
