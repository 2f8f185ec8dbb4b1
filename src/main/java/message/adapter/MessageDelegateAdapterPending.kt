// MessageDelegateAdapter's imports and delegates of row types that exist nowhere in the tree
// (date separator, message status, image file, video file rows; the message
// model has no such types), moved here unchanged; they take the adapter's dateUtil and onFileView
// as parameters. Left out of the build.
package message.adapter

import app.datetime.DateUtil
import app.home.sections.CallbackDispatcher
import com.mobile.whitelabel.models.messages.ui.MessageFileUIModel
import message.date.DateSeparatorDelegate
import message.file.image.ImageFileDelegate
import message.file.video.VideoFileDelegate
import message.status.MessageStatusDelegate

internal fun messageDelegateAdapterPendingDelegates(dateUtil: DateUtil, onFileView: CallbackDispatcher) = listOf(
    DateSeparatorDelegate(
        dateUtil = dateUtil,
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
)
