/*
 * Builds a list adapter delegate for AttachmentData.LocalFileUploading items on
 * ItemFileUploadProgressBinding, themed from cfg. Binding fills the file description, shows a
 * progress indicator, routes taps on the content to onFileClick with the item's uri, and wires
 * deletion to onDelete.
 */
package com.mobile.whitelabel.base.files.adapter.delegate

import android.net.Uri
import com.mobile.whitelabel.databinding.ItemFileUploadProgressBinding
import com.mobile.whitelabel.models.attachments.AttachmentData

fun localFileUploading(
    onDelete: (AttachmentData.LocalFileUploading) -> Unit,
    onFileClick: (uri: Uri) -> Unit,
    cfg: AttachmentDelegatesFactory.DelegateConfig
) = attachmentDelegate<AttachmentData.LocalFileUploading, ItemFileUploadProgressBinding>(
    cfg.themeResId,
    ItemFileUploadProgressBinding::inflate
) { item ->
    val binding = this
    run {
        val item = item
        with(binding) {
            // Unlike the uploaded delegate, fileName and size are passed exactly as stored, with
            // no fallback or byte formatting.
            setupFileContent(
                fileName = content.fileDescription.fileName,
                fileInfo = content.fileDescription.fileInfo,
                name = item.fileName,
                date = item.time,
                size = item.size
            )
            // No progress value is read from the item, so the indicator only shows ongoing work.
            content.progressIndicator.isIndeterminate = true
            // The tap listener sits on content.root, not on the binding's root.
            content.root.setOnClickListener { onFileClick(item.uri) }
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
