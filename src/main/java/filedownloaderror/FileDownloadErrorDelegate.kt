/*
 * Renders a message list item for a file whose download failed, as a card showing the file name,
 * the error text and a retry control. createViewHolder inflates the card under a theme overlay.
 * bindView fills in the text and wires the retry tap to the dispatcher held by the holder.
 * itemType names the only model class this delegate handles.
 */
package filedownloaderror

import app.home.sections.CallbackDispatcher

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mobile.whitelabel.base.files.FileItemView
import com.mobile.whitelabel.base.pager.ItemDelegate
import com.mobile.whitelabel.databinding.ItemFileDownloadErrorBinding
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import com.tenantcloud.tenant.R

internal class FileDownloadErrorDelegate(private val onFileView: CallbackDispatcher) :
    ItemDelegate<MessageUIModel, FileDownloadErrorViewHolder> {

    override fun bindView(pos: Int, item: MessageUIModel, holder: FileDownloadErrorViewHolder) {
        // The cast throws if any model other than DownloadingError reaches this delegate.
        val model = item as MessageUIModel.MessageFile.DownloadingError
        val file = model.file
        holder.binding.description.fileName.text = file.messageFile.name
        // When the file has no error, a generic message is shown instead.
        holder.binding.description.errorInfo.text = holder.binding.root.context.getString(
            file.error?.resourceMessage ?: R.string.something_went_wrong
        )
        // The listener is replaced on every bind so that a recycled holder retries the file it
        // currently shows. The three nulls fill the dispatcher's remaining arguments.
        holder.binding.refreshHolder.setOnClickListener { holder.onRetry.invoke(file.messageFile, null, null, null) }
    }

    override fun createViewHolder(parent: ViewGroup): FileDownloadErrorViewHolder {
        val context = ContextThemeWrapper(
            parent.context, R.style.ThemeOverlay_FileCardMessage
        )
        // Cloning the inflater with the themed wrapper applies the overlay only to this card,
        // leaving the parent's theme unchanged.
        val localInflater = LayoutInflater.from(parent.context).cloneInContext(context)
        val binging = ItemFileDownloadErrorBinding.inflate(localInflater, parent, false)
        (binging.root as? FileItemView)?.setupLayoutParams()
        return FileDownloadErrorViewHolder(binging, onFileView)
    }

    override fun itemType(): Class<out MessageUIModel> =
        MessageUIModel.MessageFile.DownloadingError::class.java
}
