/*
 * Binds a list item for a local file whose upload failed: attachmentDelegate gets the configured
 * theme, the error layout inflater and a bind block that shows the file name and the error, and
 * wires the retry, open-by-URI and delete callbacks to the item.
 */
package com.mobile.whitelabel.base.files.adapter.delegate

import android.net.Uri
import com.mobile.whitelabel.databinding.ItemFileUploadErrorBinding
import com.mobile.whitelabel.models.attachments.AttachmentData

fun localFileUploadingError(
    onDelete: (AttachmentData.LocalFileUploadingError) -> Unit,
    onFileClick: (Uri) -> Unit,
    onRetry: (AttachmentData.LocalFileUploadingError) -> Unit,
    cfg: AttachmentDelegatesFactory.DelegateConfig
) = attachmentDelegate<AttachmentData.LocalFileUploadingError, ItemFileUploadErrorBinding>(
    cfg.themeResId,
    ItemFileUploadErrorBinding::inflate,
    { item ->
        val binding = this
        run {
            binding.fileErrorDescription.fileName.setText(item.fileName)
            // item.error is a string resource id, resolved through the item view's context.
            binding.fileErrorDescription.errorInfo.setText(binding.root.context.getString(item.error))
            binding.refreshHolder.setOnClickListener {
                onRetry(item)
            }
            binding.fileErrorDescription.rootLayout.setOnClickListener { onFileClick(item.uri) }
            // Deletion is always offered here, since the flag passed is the literal true.
            setupDeleteButton(binding.rootView, binding.deleteIcon, item, true, onDelete)
        }
    }
)
