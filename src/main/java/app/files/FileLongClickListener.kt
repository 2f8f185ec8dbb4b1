package app.files

import android.view.View
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.messages.ui.MessageUIModel

/**
 * Long click on a file-to-download row: opens the row's file actions for the message with the
 * file's name, id and url (not an image), and consumes the long click.
 */
class FileLongClickListener(
    private val holder: FileToDownloadViewHolder,
    private val item: MessageUIModel.MessageFile.ToDownload,
    private val file: AttachmentData.MessageFileToDownload,
    private val kind: Int,
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        when (kind) {
            else -> holder.additionalActions.invoke(
                item.data,
                file.messageFile.name ?: "-",
                file.messageFile.id,
                file.messageFile.fileUrl,
                false
            )
        }
        return true
    }
}
