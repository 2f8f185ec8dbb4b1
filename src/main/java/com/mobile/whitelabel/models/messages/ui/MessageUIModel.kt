/*
 * Defines a sealed family of message models in which each variant wraps one message data object, a
 * subtype of BaseMessageUI, so an exhaustive `when` over the type can choose how to present it.
 * Every variant computes `date` the same way, by returning the `time` of its wrapped data. File
 * and notice attachments carry their download state in the subclass type, each paired with the
 * matching AttachmentData subtype.
 */
package com.mobile.whitelabel.models.messages.ui

import com.mobile.whitelabel.models.attachments.AttachmentData

/**
 * Each subclass overrides `data` with a narrower type and hands the same object to this
 * constructor, so code holding a concrete variant reads its specific data type without casting.
 */
sealed class MessageUIModel(open val data: BaseMessageUI) {

    /**
     * Every variant returns `data.time` unchanged, with no formatting, so sorting or grouping by
     * `date` works on that raw string.
     */
    abstract val date: String

    data class BaseMessage(override val data: GeneralMessageUI) : MessageUIModel(data) {
        override val date: String
            get() = data.time
    }

    /**
     * This takes the same GeneralMessageUI as BaseMessage; only the variant type separates them,
     * so the choice is made wherever the model is built.
     */
    data class HTMLMessage(override val data: GeneralMessageUI) : MessageUIModel(data) {
        override val date: String
            get() = data.time
    }

    data class ModifiedMessage(override val data: ModifiedMessageUI) : MessageUIModel(data) {
        override val date: String
            get() = data.time
    }

    data class MaintenanceRequestsMessage(override val data: MaintenanceRequestMessageUI) :
        MessageUIModel(data) {
        override val date: String
            get() = data.time
    }

    /**
     * The state is fixed by the subclass and its fields are vals, so a state change means building
     * a new variant with the same `data` and a new `file`. Data-class equality compares both
     * `data` and `file`.
     */
    sealed class MessageFile(
        override val data: FileMessageUI,
        open val file: AttachmentData
    ) : MessageUIModel(data) {

        data class ToDownload(
            override val data: FileMessageUI,
            override val file: AttachmentData.MessageFileToDownload
        ) : MessageFile(data, file) {
            override val date: String
                get() = data.time
        }

        data class Downloading(
            override val data: FileMessageUI,
            override val file: AttachmentData.MessageFileDownloading
        ) : MessageFile(data, file) {
            override val date: String
                get() = data.time
        }

        data class DownloadingError(
            override val data: FileMessageUI,
            override val file: AttachmentData.MessageFileDownloadingError
        ) : MessageFile(data, file) {
            override val date: String
                get() = data.time
        }

        data class Downloaded(
            override val data: FileMessageUI,
            override val file: AttachmentData.MessageFileDownloaded
        ) : MessageFile(data, file) {
            override val date: String
                get() = data.time
        }

        /**
         * Only file messages have a Removed state; MessageNotice has no counterpart.
         */
        data class Removed(
            override val data: FileMessageUI,
            override val file: AttachmentData.MessageFileRemoved
        ) : MessageFile(data, file) {
            override val date: String
                get() = data.time
        }
    }

    /**
     * Equality also compares `isLast`, so two rows with the same data but different flags are
     * unequal.
     */
    data class Status(override val data: BaseMessageUI, val isLast: Boolean) :
        MessageUIModel(data) {
        override val date: String
            get() = data.time
    }

    /**
     * This accepts base data, so any message type can back a separator, and its `date` is that
     * message's time.
     */
    data class Separator(override val data: BaseMessageUI) : MessageUIModel(data) {
        override val date: String
            get() = data.time
    }

    /**
     * This holds notice data with no attachment state, unlike the MessageNotice variants below.
     */
    data class NoticeToSignMessage(override val data: NoticeMessageUI) : MessageUIModel(data) {
        override val date: String
            get() = data.time
    }

    /**
     * This mirrors MessageFile for notice data, with four states.
     */
    sealed class MessageNotice(
        override val data: NoticeMessageUI,
        open val file: AttachmentData
    ) : MessageUIModel(data) {

        data class ToDownload(
            override val data: NoticeMessageUI,
            override val file: AttachmentData.MessageFileToDownload
        ) : MessageNotice(data, file) {
            override val date: String
                get() = data.time
        }

        data class Downloading(
            override val data: NoticeMessageUI,
            override val file: AttachmentData.MessageFileDownloading
        ) : MessageNotice(data, file) {
            override val date: String
                get() = data.time
        }

        data class DownloadingError(
            override val data: NoticeMessageUI,
            override val file: AttachmentData.MessageFileDownloadingError
        ) : MessageNotice(data, file) {
            override val date: String
                get() = data.time
        }

        data class Downloaded(
            override val data: NoticeMessageUI,
            override val file: AttachmentData.MessageFileDownloaded
        ) : MessageNotice(data, file) {
            override val date: String
                get() = data.time
        }
    }
}
