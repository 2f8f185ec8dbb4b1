/*
 * Turns a downloading file or notice element into its downloaded or error form once a download
 * result for that same file id arrives. downloadTarget pairs the result with the target file id as
 * a string. update is applied per element, and both private helpers follow the same
 * match-then-convert path, differing only in the output types.
 */
package app.messages.tasks

import downloadstate.DownloadResult
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.models.messages.ui.MessageUIModel

// Applies a finished download's result to a message element that is still downloading.
internal class MessageDownloadUpdater(
    private val viewModel: ChatViewModel,
    private val downloadTarget: Pair<DownloadResult, String?>
) {
    /**
     * Any other element type, including ones already finished, is returned unchanged.
     */
    fun update(element: MessageUIModel): MessageUIModel = when (element) {
        is MessageUIModel.MessageFile.Downloading -> updateDownloadingFile(element)
        is MessageUIModel.MessageNotice.Downloading -> updateDownloadingNotice(element)
        else -> element
    }

    private fun updateDownloadingFile(
        element: MessageUIModel.MessageFile.Downloading
    ): MessageUIModel {
        // The id is compared as a string, so a null target id matches no element; file id 42
        // matches only the target "42".
        if (element.file.id.toString() != downloadTarget.second) return element
        // The view model's download state picks the form; any other result keeps the element
        // downloading.
        return when (
            val result = viewModel.updateDownloadState(element.file, downloadTarget.first)
        ) {
            is AttachmentData.MessageFileDownloaded -> MessageUIModel.MessageFile.Downloaded(
                element.data,
                result
            )
            is AttachmentData.MessageFileDownloadingError -> MessageUIModel.MessageFile.DownloadingError(
                element.data,
                result
            )
            else -> element
        }
    }

    private fun updateDownloadingNotice(
        element: MessageUIModel.MessageNotice.Downloading
    ): MessageUIModel {
        if (element.file.id.toString() != downloadTarget.second) return element
        return when (
            val result = viewModel.updateDownloadState(element.file, downloadTarget.first)
        ) {
            is AttachmentData.MessageFileDownloaded -> MessageUIModel.MessageNotice.Downloaded(
                element.data,
                result
            )
            is AttachmentData.MessageFileDownloadingError -> MessageUIModel.MessageNotice.DownloadingError(
                element.data,
                result
            )
            else -> element
        }
    }
}
