/*
 * Binds one downloaded-file message to its card. It fills the name and info text, opens the file
 * on click, offers more actions on long click and hides the delete icon. A missing file name
 * appears as "-" both on screen and in every callback.
 */
package app.messages.attachments

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DatePattern
import app.datetime.DateUtil
import app.home.sections.CallbackDispatcher
import app.messages.tasks.FileMessageActionsCallback
import com.mobile.whitelabel.base.extension.toFormatBytes
import com.mobile.whitelabel.base.files.adapter.delegate.setupFileContent
import com.mobile.whitelabel.databinding.ItemFileDownloadedBinding
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import extensions.formatDate

class DownloadedFileViewHolder(val binding: ItemFileDownloadedBinding,
    val dateUtil: DateUtil,
    val onFileView: CallbackDispatcher,
    val additionalActions: FileMessageActionsCallback) : RecyclerView.ViewHolder(binding.root) {
    fun onBind(item: MessageUIModel.MessageFile.Downloaded) {
        val file = item.file
        with(binding) {
            // The info line combines createdAt, formatted with FULL_DATE_PATTERN, and the size run
            // through toFormatBytes.
            setupFileContent(content.fileDescription.fileName,
                content.fileDescription.fileInfo,
                file.messageFile.name ?: "-",
                file.messageFile.createdAt.formatDate(dateUtil, DatePattern.FULL_DATE_PATTERN),
                file.messageFile.size.toFormatBytes())
            // The final true marks this as the view path, while the long-click path passes false
            // for the same slot.
            root.setOnClickListener { onFileView.invoke(file.messageFile.name ?: "-", file.messageFile.id, file.messageFile.fileUrl, true) }
            // Both listeners are set again on each bind, so a recycled card captures the item it
            // now shows and not an earlier one.
            root.setOnLongClickListener { onFileLongClick(item, file) }
            // Downloaded files get no delete control, so the icon is hidden on every bind.
            deleteIcon.isGone = true
        }
    }

    private fun onFileLongClick(item: MessageUIModel.MessageFile.Downloaded, file: AttachmentData.MessageFileDownloaded): Boolean {
        // Unlike the click path, this also passes item.data, the message as a whole, to the
        // actions callback.
        additionalActions(item.data, file.messageFile.name ?: "-", file.messageFile.id, file.messageFile.fileUrl, false)
        // Returning true consumes the long click after the callback runs.
        return true
    }
}
