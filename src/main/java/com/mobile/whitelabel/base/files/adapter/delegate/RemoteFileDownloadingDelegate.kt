/*
 * Builds the list delegate for a remote attachment that is still downloading, using the
 * upload-progress layout. The item's progress drives the indicator, and its file fields fill the
 * description. The delete icon follows the config's remote-delete rule.
 */
package com.mobile.whitelabel.base.files.adapter.delegate

import com.mobile.whitelabel.base.extension.toFormatBytes
import com.mobile.whitelabel.databinding.ItemFileUploadProgressBinding
import com.mobile.whitelabel.models.attachments.AttachmentData

fun remoteFileDownloading(
    onDelete: ((AttachmentData.RemoteFileDownloading) -> Unit)?,
    getData: (String?) -> String,
    cfg: AttachmentDelegatesFactory.DelegateConfig
) = attachmentDelegate<AttachmentData.RemoteFileDownloading, ItemFileUploadProgressBinding>(
    cfg.themeResId,
    ItemFileUploadProgressBinding::inflate
) { item ->
    val binding = this

    // Progress stays indeterminate until it passes 25
    if (item.progress > 25) {
        // For example, progress 60 shows a determinate bar filled to 60, while 25 or less leaves
        // the indicator indeterminate.
        binding.content.progressIndicator.isIndeterminate = false
        binding.content.progressIndicator.progress = item.progress
    } else {
        binding.content.progressIndicator.isIndeterminate = true
    }

    binding.content.fileDescription.apply {
        // Here fileName and fileInfo resolve against the apply receiver, and size is formatted
        // without a null check.
        setupFileContent(
            fileName = fileName,
            fileInfo = fileInfo,
            name = item.fileTC.name ?: "-",
            date = getData(item.fileTC.updateAt),
            size = item.fileTC.size.toFormatBytes()
        )
    }

    setupDeleteButton(
        root = binding.rootView,
        delete = binding.deleteIcon,
        item = item,
        canDelete = cfg.canDeleteRemote(item),
        onDelete = onDelete
    )

}
