/*
 * Binds a list item for a remote file whose download failed, using the same error layout as failed
 * local uploads; retry becomes a view request for the file, and delete is offered only when the
 * config allows it for this item.
 */
package com.mobile.whitelabel.base.files.adapter.delegate

import com.mobile.whitelabel.databinding.ItemFileUploadErrorBinding
import com.mobile.whitelabel.enums.FileActionType
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.messages.chat.FileToAction
import com.tenantcloud.tenant.R

fun remoteFileDownloadError(
    onDelete: ((AttachmentData.RemoteFileDownloadingError) -> Unit)?,
    onRetry: (FileToAction) -> Unit,
    cfg: AttachmentDelegatesFactory.DelegateConfig
) = attachmentDelegate<AttachmentData.RemoteFileDownloadingError, ItemFileUploadErrorBinding>(
    cfg.themeResId,
    ItemFileUploadErrorBinding::inflate,
    { item ->
        val binding = this
        run {
            binding.fileErrorDescription.fileName.setText(item.fileTC.name)
            // Falls back to the generic error string when there is no error or it carries no
            // resource message.
            binding.fileErrorDescription.errorInfo.setText(
                binding.root.context.getString(
                    item.error?.resourceMessage ?: R.string.something_went_wrong
                )
            )
            binding.refreshHolder.setOnClickListener {
                // Retry sends a FileToAction with the VIEW action, and a null file name is passed
                // on as an empty string.
                onRetry(
                    FileToAction(
                        id = item.fileTC.id,
                        name = item.fileTC.name ?: "",
                        action = FileActionType.VIEW,
                        url = item.fileTC.fileUrl
                    )
                )
            }
            setupDeleteButton(binding.rootView, binding.deleteIcon, item, cfg.canDeleteRemote(item), onDelete)
        }
    }
)
