package message.adapter

import android.text.SpannableString
import app.messages.attachments.DownloadedFileDelegate
import app.messages.maintenance.MaintenanceRequestDelegate
import app.messages.seen.SeenStatusDelegate
import app.attachment.RemovedFileDelegate
import app.files.FileToDownloadDelegate
import app.messages.tasks.FileMessageActionsCallback
import com.mobile.whitelabel.base.pager.DelegateAdapter
import com.mobile.whitelabel.models.messages.ui.MessageFileUIModel
import com.mobile.whitelabel.models.messages.ui.MessageUIModel
import filedownloaderror.FileDownloadErrorDelegate
import message.date.DateSeparatorDelegate
import message.file.image.ImageFileDelegate
import message.file.video.VideoFileDelegate
import message.separator.MessageSeparatorDelegate
import message.status.MessageStatusDelegate
import message.system.SystemMessageDelegate
import messages.DownloadingErrorDelegate
import messages.delegate.MessageDelegate
import notices.NoticeToSignDelegate
import app.datetime.DateUtil

/**
 * Builds the message list from one delegate per item type, compared by MessageDiffCallback.
 * Callbacks pass to the delegates unchanged. Message links use kind 0, so onLinkOpen gets asView =
 * false; notices to sign use kind 1, so it gets true. onClickUserAvatar may be null and becomes
 * the maintenance-details handler as is. currentUserId may be null and reaches only the
 * seen-status delegate.
 */
class MessageDelegateAdapter(
    val dateUtil: DateUtil,
    currentUserId: Int?,
    onLinkOpen: (
        linkText: SpannableString,
        link: Pair<String, LinkSpanSource?>,
        asView: Boolean,
    ) -> Unit,
    onDetailListing: (
        maintenanceId: Int,
        propertyId: String?,
        sender: String,
    ) -> Unit,
    onFileView: (file: MessageFileUIModel.UploadedFile) -> Unit,
    additionalFileActions: FileMessageActionsCallback,
    messageActions: (data: MessageUIModel.MessageWithActions) -> Unit,
    onClickMessage: (data: MessageUIModel) -> Unit,
    onClickUserAvatar: ((data: MessageUIModel) -> Unit)?,

    ) : DelegateAdapter<Any>(
    MessageDiffCallback(),
    MessageDelegate(
        dateUtil = dateUtil,
        onLinkClickAction = LinkSpanClickHandler(onLinkOpen, 0),
        onDetailListing = onDetailListing,
        onClickMessage = onClickMessage,
        onClickAction = messageActions,
    ),
    DateSeparatorDelegate(
        dateUtil = dateUtil,
    ),
    MaintenanceRequestDelegate(
        dateUtil = dateUtil,
        onViewMaintenanceDetails = onClickUserAvatar,
    ),
    SystemMessageDelegate(
        dateUtil = dateUtil,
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
        onViewFile = onFileView,
    ),
    NoticeToSignDelegate(
        dateUtil = dateUtil,
        onViewNotice = LinkSpanClickHandler(onLinkOpen, 1)
    ),
    MessageStatusDelegate(dateUtil),
    ImageFileDelegate(
        dateUtil = dateUtil,
        onViewFile = onFileView,
    ),
    VideoFileDelegate(
        dateUtil = dateUtil,
        onViewFile = onFileView,
    ),
    DownloadingErrorDelegate(
        dateUtil = dateUtil,
        onViewFile = onFileView,
    ),
    MessageSeparatorDelegate(dateUtil),
    SeenStatusDelegate(currentUserId),
)
