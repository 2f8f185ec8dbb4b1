/*
 * Tells DiffUtil which chat rows are the same item and whether their shown content changed.
 * areItemsTheSame matches rows by remote id, separator data or file id, depending on the kind of
 * model. DiffUtil asks areContentsTheSame only for pairs already matched, and it compares the date
 * plus fields that vary by kind. Every item must be a MessageUIModel, since both methods cast
 * without checking and any other type throws ClassCastException.
 */
package message.adapter

import androidx.recyclerview.widget.DiffUtil
import com.mobile.whitelabel.models.messages.ui.MessageUIModel

class MessageDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldUIModel = oldItem as MessageUIModel
        val newUIModel = newItem as MessageUIModel

        // This date check is the result for any pair the branches below do not catch, and neither
        // Downloading branch uses it.
        val areTheSame = oldUIModel.date == newUIModel.date

        if (oldUIModel is MessageUIModel.BaseMessage && newUIModel is MessageUIModel.BaseMessage) {
            return areTheSame &&
                    oldUIModel.data.status == newUIModel.data.status &&
                    oldUIModel.data.updatedAt == newUIModel.data.updatedAt &&
                    oldUIModel.data.isUpdated == newUIModel.data.isUpdated
        } else if (oldUIModel is MessageUIModel.MessageFile.Downloading &&
            newUIModel is MessageUIModel.MessageFile.Downloading
        ) {
            // Example: progress moving from 40 to 60 makes the contents differ, so the row is
            // rebound with the new progress.
            return oldUIModel.file.progress == newUIModel.file.progress &&
                    oldUIModel.data == newUIModel.data
        } else if (oldUIModel is MessageUIModel.MessageNotice.Downloading &&
            newUIModel is MessageUIModel.MessageNotice.Downloading
        ) {
            return oldUIModel.file.progress == newUIModel.file.progress ||
                    oldUIModel.file == newUIModel.file
        }

        return areTheSame
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        val oldUIModel = oldItem as MessageUIModel
        val newUIModel = newItem as MessageUIModel

        // Each flag needs both models to be of the same kind, so a pair of mixed kinds gives false
        // for every flag.
        val baseUpdated = oldUIModel is MessageUIModel.BaseMessage &&
                newUIModel is MessageUIModel.BaseMessage &&
                oldUIModel.data.remoteId == newUIModel.data.remoteId

        val separatorUpdated = oldUIModel is MessageUIModel.Separator &&
                newUIModel is MessageUIModel.Separator &&
                oldUIModel.data == newUIModel.data

        val noticeToSignMessageUpdated = oldUIModel is MessageUIModel.NoticeToSignMessage &&
                newUIModel is MessageUIModel.NoticeToSignMessage &&
                oldUIModel.data.remoteId == newUIModel.data.remoteId

        val modifiedMessageUpdated = oldUIModel is MessageUIModel.ModifiedMessage &&
                newUIModel is MessageUIModel.ModifiedMessage &&
                oldUIModel.data.remoteId == newUIModel.data.remoteId

        // Any two MessageFile models with the same file.id match, even across different
        // MessageFile subtypes, so a file row keeps its identity while its state changes.
        return baseUpdated ||
                modifiedMessageUpdated ||
                oldUIModel is MessageUIModel.MessageNotice &&
                newUIModel is MessageUIModel.MessageNotice &&
                oldUIModel.data.remoteId == newUIModel.data.remoteId ||
                noticeToSignMessageUpdated ||
                separatorUpdated ||
                oldUIModel is MessageUIModel.MessageFile &&
                newUIModel is MessageUIModel.MessageFile && oldUIModel.file.id == newUIModel.file.id
    }
}
