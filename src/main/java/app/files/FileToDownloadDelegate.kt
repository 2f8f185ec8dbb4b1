package app.files

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.clicklisteners.DelegatingClickListener
import com.mobile.whitelabel.base.extension.toFormatBytes
import com.mobile.whitelabel.base.files.FileItemView
import com.mobile.whitelabel.base.files.adapter.delegate.setupFileContent
import com.mobile.whitelabel.base.pager.ItemDelegate
import com.mobile.whitelabel.databinding.ItemFileToDownloadBinding
import com.mobile.whitelabel.enums.MessageStatusTypes
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import com.tenantcloud.tenant.R
import extensions.formatDate
import app.datetime.DatePattern
import app.datetime.DateUtil
import app.messages.tasks.FileMessageActionsCallback
import app.home.sections.CallbackDispatcher
import viewutils.RecyclerUtils

class FileToDownloadDelegate(
    private val dateUtil: DateUtil,
    private val onFileView: CallbackDispatcher,
    private val additionalActions: FileMessageActionsCallback
) : ItemDelegate<MessageUIModel, FileToDownloadViewHolder> {

    override fun bindView(pos: Int, item: MessageUIModel, holder: FileToDownloadViewHolder) {
        val binding = holder.binding
        // The cast throws ClassCastException for any other MessageUIModel subtype, so this relies
        // on rows being dispatched by itemType.
        val ui = (item as MessageUIModel.MessageFile.ToDownload).file

        binding.content.run {
            // A file with no name is shown as "-", the date uses the full date pattern, and the
            // size is formatted as bytes.
            setupFileContent(
                fileDescription.fileName,
                fileDescription.fileInfo,
                ui.messageFile.name ?: "-",
                ui.messageFile.createdAt.formatDate(dateUtil, DatePattern.FULL_DATE_PATTERN),
                ui.messageFile.size.toFormatBytes()
            )
        }
        binding.root.setOnClickListener(
            DelegatingClickListener(15, holder, ui)
        )
        binding.root.setOnLongClickListener(
            FileLongClickListener(
                holder,
                item,
                ui,
                0
            )
        )
        // Only rows whose status string matches SENDING get the sending appearance.
        if (item.data.status == MessageStatusTypes.SENDING.status) {
            RecyclerUtils.applySendingState(binding.root)
        }
        // The delete icon is hidden on every bind of a download item.
        binding.deleteIcon.isVisible = false
    }

    override fun createViewHolder(parent: ViewGroup): FileToDownloadViewHolder {
        // The overlay theme reaches only views inflated through the cloned inflater below, and the
        // root gets its layout params only when it is a FileItemView.
        val context = ContextThemeWrapper(parent.context, R.style.ThemeOverlay_FileCardMessage)
        with(ItemFileToDownloadBinding.inflate(LayoutInflater.from(parent.context).cloneInContext(
            context
        ), parent, false)) {
            (root as? FileItemView)?.setupLayoutParams()
            return FileToDownloadViewHolder(
                this,
                dateUtil,
                onFileView,
                additionalActions
            )
        }
    }

    override fun itemType(): Class<out MessageUIModel> = MessageUIModel.MessageFile.ToDownload::class.java
}
