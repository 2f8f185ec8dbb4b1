/*
 * Two items count as the same row only when both id and fileType match, so an equal id with
 * another type is a new row. Contents are compared with equals.
 */
package com.mobile.whitelabel.base.files.adapter

import androidx.recyclerview.widget.DiffUtil
import com.mobile.whitelabel.models.attachments.AttachmentData

internal class AttachmentDiffUtil : DiffUtil.ItemCallback<AttachmentData>() {
    override fun areItemsTheSame(old: AttachmentData, new: AttachmentData): Boolean =
        old.id == new.id && old.fileType == new.fileType

    override fun areContentsTheSame(old: AttachmentData, new: AttachmentData): Boolean =
        old == new
}
