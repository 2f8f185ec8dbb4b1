/*
 * Builds and fills list rows for messages whose file was removed, styled by a file-card theme
 * overlay. createViewHolder inflates the row. bindView later casts the holder and item back, so it
 * must only receive Removed items and its own holders.
 */
package app.attachment

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mobile.whitelabel.base.files.FileItemView
import com.mobile.whitelabel.base.files.adapter.delegate.setupFileContent
import com.mobile.whitelabel.base.pager.ItemDelegate
import com.mobile.whitelabel.databinding.ItemFileRemovedBinding
import com.mobile.whitelabel.enums.MessageStatusTypes
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import com.tenantcloud.tenant.R
import viewutils.RecyclerUtils


/**
 * ItemDelegate for Removed Files.
 */
class RemovedFileDelegate : ItemDelegate<Any, RecyclerView.ViewHolder> {
    override fun itemType() = MessageUIModel.MessageFile.Removed::class.java
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Cloning the inflater into the themed context makes the overlay's attributes apply to
        // every view in the inflated row.
        val theme = ContextThemeWrapper(parent.context, R.style.ThemeOverlay_FileCardMessage)
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context).cloneInContext(theme)
        val binding: ItemFileRemovedBinding =
            ItemFileRemovedBinding.inflate(layoutInflater, parent, false)
        (binding.root as? FileItemView)?.setupLayoutParams()
        return RemovedFileViewHolder(binding)
    }

    override fun bindView(position: Int, item: Any, holder: RecyclerView.ViewHolder) {
        with(holder as RemovedFileViewHolder) {
            val fileItem: MessageUIModel.MessageFile.Removed = item as MessageUIModel.MessageFile.Removed
            with(binding) {
                fileItem.run {
                    fileDescription.run {
                        // A missing file name shows as a dash, and the removed-file notice is
                        // passed as the second text.
                        setupFileContent(
                            fileName,
                            fileInfo,
                            file.messageFile.name ?: "-",
                            binding.root.context.getString(R.string.message_file_has_been_removed),
                            null
                        )
                    }
                    // The sending state is applied only when the message status equals the SENDING
                    // status.
                    if (data.status == MessageStatusTypes.SENDING.status) RecyclerUtils.applySendingState(root)
                }
            }
        }
    }
}
