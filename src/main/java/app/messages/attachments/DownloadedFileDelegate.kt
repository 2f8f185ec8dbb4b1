/*
 * Adapts downloaded-file messages for a list. It reports which item type it handles, builds a
 * themed card and view holder for that type, and passes each item to the holder to bind. The date
 * util and both callbacks go unchanged to every holder it creates.
 */
package app.messages.attachments

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import app.datetime.DateUtil
import app.home.sections.CallbackDispatcher
import app.messages.tasks.FileMessageActionsCallback
import com.mobile.whitelabel.base.files.FileItemView
import com.mobile.whitelabel.base.pager.ItemDelegate
import com.mobile.whitelabel.databinding.ItemFileDownloadedBinding
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import com.tenantcloud.tenant.R

class DownloadedFileDelegate(
    val dateUtil: DateUtil,
    val onFileView: CallbackDispatcher,
    val additionalActions: FileMessageActionsCallback
) : ItemDelegate<MessageUIModel, DownloadedFileViewHolder> {
    /**
     * The returned class is the MessageUIModel subtype this delegate handles, and bindView relies
     * on it: only Downloaded items may reach that cast.
     */
    override fun itemType(): Class<out MessageUIModel> {
        return MessageUIModel.MessageFile.Downloaded::class.java
    }

    override fun bindView(position: Int, item: MessageUIModel, holder: DownloadedFileViewHolder) {
        // Passing any other subtype here throws ClassCastException.
        holder.onBind(item as MessageUIModel.MessageFile.Downloaded)
    }

    override fun createViewHolder(parent: ViewGroup): DownloadedFileViewHolder {
        // Cloning the inflater with this wrapper makes the file card resolve its attributes
        // through ThemeOverlay_FileCardMessage on top of the parent's theme.
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.ThemeOverlay_FileCardMessage)
        val inflater = LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper)
        // attachToRoot is false because the RecyclerView attaches holder views itself.
        val binding = ItemFileDownloadedBinding.inflate(inflater, parent, false)
        (binding.root as? FileItemView)?.setupLayoutParams()
        return DownloadedFileViewHolder(binding, dateUtil, onFileView, additionalActions)
    }
}
