/*
 * Chat list adapter that hands eleven row delegates and MessageDiffCallback to DelegateAdapter.
 * The single link callback is wrapped twice, so message links arrive with the flag false and
 * notice-to-sign links arrive with it true. File delegates share onFileView, and two of them also
 * share additionalFileActions. Date separators double as sticky headers: isHeader detects them by
 * position, and createViewHeaderHolder builds and binds a separator view outside the normal row
 * flow.
 */
package message.adapter

import android.text.SpannableString
import app.messages.attachments.DownloadedFileDelegate
import app.messages.maintenance.MaintenanceRequestDelegate
import app.messages.seen.SeenStatusDelegate
import app.attachment.RemovedFileDelegate
import app.files.FileToDownloadDelegate
import app.messages.tasks.FileMessageActionsCallback
import com.mobile.whitelabel.base.pager.DelegateAdapter
import app.home.sections.CallbackDispatcher
import app.messages.tasks.ChatFragmentCallback
import com.mobile.whitelabel.models.messages.chat.ChatMaintenanceRequest
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import filedownloaderror.FileDownloadErrorDelegate
import message.separator.MessageSeparatorDelegate
import message.system.SystemMessageDelegate
import messages.DownloadingErrorDelegate
import messages.delegate.MessageDelegate
import notices.NoticeToSignDelegate
import app.datetime.DateUtil

/**
 * dateUtil is kept as a property because createViewHeaderHolder still needs it after construction,
 * while the other parameters only feed the delegates.
 */
class MessageDelegateAdapter(
    val dateUtil: DateUtil,
    currentUserId: Int?,
    onLinkOpen: (
        linkText: SpannableString,
        link: Pair<String, LinkSpanSource?>,
        asView: Boolean,
    ) -> Unit,
    onDetailListing: ChatFragmentCallback,
    onFileView: CallbackDispatcher,
    additionalFileActions: FileMessageActionsCallback,
    messageActions: ChatFragmentCallback,
    onClickMessage: ChatFragmentCallback,
    onClickUserAvatar: ((data: ChatMaintenanceRequest) -> Unit)?,

    ) : DelegateAdapter<Any>(
    MessageDiffCallback(),
    MessageDelegate(
        dateUtil = dateUtil,
        onLinkOpen = LinkSpanClickHandler(onLinkOpen, 0),
        onDetailListing = onDetailListing,
        onClickMessage = onClickMessage,
        messageActions = messageActions,
    ),
    MaintenanceRequestDelegate(
        dateUtil = dateUtil,
        onItemClick = onClickUserAvatar,
    ),
    RemovedFileDelegate(),
    DownloadedFileDelegate(
        dateUtil = dateUtil,
        onFileView = onFileView,
        additionalActions = additionalFileActions,
    ),
    FileToDownloadDelegate(
        dateUtil = dateUtil,
        onFileView = onFileView,
        additionalActions = additionalFileActions,
    ),
    FileDownloadErrorDelegate(
        onFileView = onFileView,
    ),
    NoticeToSignDelegate(
        dateUtil = dateUtil,
        onNoticeSign = LinkSpanClickHandler(onLinkOpen, 1)
    ),
    DownloadingErrorDelegate(
        dateUtil = dateUtil,
        clickHandler = onFileView,
    ),
    MessageSeparatorDelegate(dateUtil),
    SystemMessageDelegate(
        dateUtil = dateUtil,
    ),
    SeenStatusDelegate(currentUserId),
) {

    /** The date separators are the sticky headers of the list. */
    fun isHeader(position: Int): Boolean =
        position in 0 until itemCount && peek(position) is MessageUIModel.Separator

    /** A separator row for the sticky header, bound to the separator at [position]. */
    fun createViewHeaderHolder(parent: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // A new separator delegate is made on each call instead of reusing the one passed to the
        // base class, so the header holder is separate from the list's own rows.
        val delegate = MessageSeparatorDelegate(dateUtil)
        val holder = delegate.createViewHolder(parent)
        // The position must be in range and hold a MessageUIModel, because a null or other item
        // fails this cast.
        delegate.bindView(position, peek(position) as MessageUIModel, holder)
        return holder
    }
}
