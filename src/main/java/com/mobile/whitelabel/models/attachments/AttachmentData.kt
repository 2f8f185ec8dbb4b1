package com.mobile.whitelabel.models.attachments

import android.net.Uri
import com.mobile.whitelabel.enums.AttachmentsSections
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.tenantcloud.tenant.R
import java.io.File
import java.util.UUID

/**
 * ## Sealed file states definition
 */
sealed class AttachmentData {
    abstract val id: Int

    /**
     * States that do not override fileType, such as HeaderInfo and every message state, always
     * report OTHER.
     */
    open val fileType: FileTypes = FileTypes.OTHER

    data class HeaderInfo(
        val limit: Int,
        val resId: Int,
        val category: Int,
        val minimumFiles: Int,
        var filesAmount: Int
    ) : AttachmentData() {
        /**
         * The header's id is its string resource id, so two headers built from the same resource
         * share an id.
         */
        override val id: Int
            get() = resId

        fun increment(): HeaderInfo {
            // Returns a new header; the filesAmount of this instance stays unchanged even though
            // it is a var.
            return copy(filesAmount = filesAmount + 1)
        }

        fun decrement(): HeaderInfo {
            // There is no lower bound, so decrementing a header with filesAmount 0 gives -1.
            return copy(filesAmount = filesAmount - 1)
        }
    }

    /**
     * Only headers below their minimum and local files still uploading or failed keep a section
     * open; every other state counts as done.
     */
    fun checkIfSectionDone(): Boolean {
        return when (this) {
            is HeaderInfo -> {
                // The additional attachments section counts as done whatever its file count, so
                // its minimumFiles is never checked.
                if (this.category == AttachmentsSections.ADDITIONAL_ATTACHMENTS.value)
                    true
                else this.filesAmount >= this.minimumFiles
            }
            is LocalFileUploading, is LocalFileUploadingError -> {
                false
            }
            else -> true
        }
    }

    /**
     * Headers, info items and all remote and message states count as uploaded; only the two local
     * in-flight states do not.
     */
    fun checkIfUploadedFile(): Boolean {
        return when (this) {
            is LocalFileUploading, is LocalFileUploadingError -> {
                false
            }
            else -> true
        }
    }

    /**
     * ## [LocalFileUploading]
     * Data representation of local files that needs to be uploaded to the server
     */
    data class LocalFileUploading(
        val uri: Uri,
        val fileName: String,
        val size: String?,
        val categoryType: Int,
        var time: String = "",
        override val fileType: FileTypes = FileTypes.OTHER,
        override val id: Int = UUID.randomUUID().hashCode(),
    ) : AttachmentData() {
        /** ## [toFileUploadedLocal] method
         * Converts [LocalFileUploading] state to [LocalFileUploaded] (Uploaded successfully)
         */
        fun toFileUploadedLocal(file: FileTC): LocalFileUploaded {
            // fileName and size are not carried over; after a successful upload only fileTC
            // describes the file.
            return LocalFileUploaded(
                uri = uri,
                categoryType = categoryType,
                time = time,
                fileTC = file,
                fileType = fileType,
                id = id
            )
        }

        /** ## [toFileUploadingError] method
         * Converts [LocalFileUploading] state to [LocalFileUploadingError] (Error while uploading)
         */
        fun toFileUploadingError(): LocalFileUploadingError {
            // The id is carried over so the item keeps the same identity across upload, error and
            // retry states.
            return LocalFileUploadingError(
                uri = uri,
                fileName = fileName,
                size = size,
                time = time,
                categoryType = categoryType,
                fileType = fileType,
                id = id,
            )
        }
    }


    /**
     * ## [LocalFileUploadingError]
     * Data representation of error state, if something went wrong during uploading procedure
     */
    data class LocalFileUploadingError(
        val uri: Uri,
        val fileName: String,
        val size: String?,
        val time: String,
        val categoryType: Int,
        val error: Int = R.string.upload_error,
        override val fileType: FileTypes = FileTypes.OTHER,
        override val id: Int,
    ) : AttachmentData() {
        /** ## [toFileUploading] method
         * Converts [LocalFileUploadingError] state back to [LocalFileUploading]
         */
        fun toFileUploading(): LocalFileUploading {
            // The time, type and id are kept, so retrying restores the original upload item
            // instead of creating a new one.
            return LocalFileUploading(
                uri = uri,
                fileName = fileName,
                size = size,
                categoryType = categoryType,
                time = time,
                fileType = fileType,
                id = id
            )
        }
    }

    /**
     * ## [LocalFileUploaded]
     * Data representation of successfully uploaded file
     */
    data class LocalFileUploaded(
        val uri: Uri,
        val categoryType: Int,
        var time: String,
        override val fileTC: FileTC,
        override val fileType: FileTypes = FileTypes.OTHER,
        override val id: Int,
        override val isUpload: Boolean = true
    ) : AttachmentData(), RemoteFiles

    /**
     * ## [RemoteFileToDownload]
     * Data representation of the state, when file needs to be downloaded
     */
    data class RemoteFileToDownload(
        override val fileTC: FileTC,
        override val isUpload: Boolean = false,
        override val fileType: FileTypes = FileTypes.OTHER,
    ) : AttachmentData(), RemoteFiles {
        /**
         * The server id is a string; "42" gives id 42, while a non-numeric or out-of-range id
         * gives 0, so such files all share id 0.
         */
        override val id: Int
            get() = fileTC.id.toIntOrNull() ?: 0

        /**
         * ## [checkStatus] method
         * Check is file already downloaded to device internal storage
         */
        fun checkStatus(downloadInternalDir: File): AttachmentData {
            // Returns this unchanged when no local copy exists, so the result is either a
            // downloaded state or the original item.
            return if (downloadInternalDir.fileIn(fileTC.name ?: "", fileTC.id).exists())
                toFileDownloaded()
            else this
        }

        /**
         * ## [toFileDownloading] method
         * When downloading procedure started, converts [RemoteFileToDownload] state
         * to [RemoteFileDownloading]
         */
        fun toFileDownloading(): RemoteFileDownloading {
            // fileType is always set to OTHER here, while toFileProcessing keeps the current type.
            return RemoteFileDownloading(
                fileTC = fileTC,
                fileType = FileTypes.OTHER,
                isUpload = isUpload
            )
        }

        /**
         * ## [toFileDownloaded] method
         * Converts [RemoteFileToDownload] state to [RemoteFileDownloaded]
         * If file already downloaded to internal storage
         */
        private fun toFileDownloaded(): RemoteFileDownloaded {
            // RemoteFileDownloaded has no fileType of its own, so the result reports the base
            // default OTHER.
            return RemoteFileDownloaded(
                fileTC = fileTC,
                isUpload = isUpload
            )
        }

        /**
         * ## [toFileProcessing] method
         * Converts [RemoteFileToDownload] state to [RemoteFileProcessing]
         */
        fun toFileProcessing(): RemoteFileProcessing {
            // The type and upload flag are kept so that toFileToDownload can later restore the
            // same values.
            return RemoteFileProcessing(
                fileTC = fileTC,
                fileType = fileType,
                isUpload = isUpload,
            )
        }
    }

    /**
     * ## [RemoteFileDownloading]
     * Data representation of the state, when file in downloading process
     */
    data class RemoteFileDownloading(
        override val fileTC: FileTC,
        override val isUpload: Boolean,
        override val fileType: FileTypes = FileTypes.OTHER,
        val progress: Int = 0
    ) : AttachmentData(), RemoteFiles {
        override val id: Int
            get() = fileTC.id.toIntOrNull() ?: 0

        /**
         * ## [toFileDownloaded] method
         * Converts [RemoteFileDownloading] state to [RemoteFileDownloaded],
         * when downloading successfully finished
         */
        fun toFileDownloaded(): RemoteFileDownloaded {
            return RemoteFileDownloaded(
                fileTC = fileTC,
                isUpload = isUpload,
            )
        }

        /**
         * The progress value is stored as given, without any range check.
         */
        fun setProgress(progress: Int): RemoteFileDownloading {
            return copy(progress = progress)
        }

        /**
         * The error may be null; the item still moves into the error state.
         */
        fun setError(error: ErrorResponse?): RemoteFileDownloadingError {
            return RemoteFileDownloadingError(
                fileTC = fileTC,
                fileType = fileType,
                isUpload = isUpload,
                error = error
            )
        }
    }

    /**
     * ## [RemoteFileDownloaded]
     * Data representation of the state, when file completely **Downloaded**
     */
    data class RemoteFileDownloaded(
        override val fileTC: FileTC,
        override val isUpload: Boolean
    ) : AttachmentData(), RemoteFiles {
        override val id: Int
            get() = fileTC.id.toIntOrNull() ?: 0
    }

    data class RemoteFileDownloadingError(
        override val fileTC: FileTC,
        override val isUpload: Boolean,
        override val fileType: FileTypes = FileTypes.OTHER,
        val error: ErrorResponse?
    ) : AttachmentData(), RemoteFiles {
        override val id: Int
            get() = fileTC.id.toIntOrNull() ?: 0

        fun toFileDownloading(): RemoteFileDownloading {
            // A retry always starts again from progress 0.
            return RemoteFileDownloading(
                fileTC = fileTC,
                isUpload = isUpload,
                fileType = fileType,
                progress = 0
            )
        }
    }

    /**
     * ## [RemoteFileProcessing]
     * Data representation of the state, when file in process of converting
     */
    data class RemoteFileProcessing(
        override val fileTC: FileTC,
        override val isUpload: Boolean = false,
        override val fileType: FileTypes = FileTypes.OTHER,
    ) : AttachmentData(), RemoteFiles {
        override val id: Int
            get() = fileTC.id.toIntOrNull() ?: 0

        /**
         * Moves back to the downloadable state, keeping the type and upload flag set before
         * processing.
         */
        fun toFileToDownload(): RemoteFileToDownload {
            return RemoteFileToDownload(
                fileTC = fileTC,
                isUpload = isUpload,
                fileType = fileType
            )
        }
    }

    /**
     * ## [MessageFileToDownload]
     * Data representation of the state, when file needs to be downloaded
     */
    data class MessageFileToDownload(
        override val messageFile: FileTCSimple,
    ) : AttachmentData(), MessageFiles {
        /**
         * The message file id is a string; a non-numeric or out-of-range value gives 0, so such
         * files share id 0.
         */
        override val id: Int
            get() = messageFile.id.toIntOrNull() ?: 0

        /**
         * ## [checkStatus] method
         * Check is file already downloaded to device internal storage
         */
        fun checkStatus(downloadInternalDir: File): AttachmentData {
            return if (downloadInternalDir
                    .fileIn(messageFile.name ?: "", messageFile.id)
                    .exists()
            )
                // Reached only through checkStatus, because toFileDownloaded is private.
                toFileDownloaded()
            else this
        }

        /**
         * ## [toFileDownloading] method
         * When downloading procedure started, converts [MessageFileToDownload] state
         * to [MessageFileDownloading]
         */
        fun toFileDownloading(): MessageFileDownloading {
            return MessageFileDownloading(
                messageFile = messageFile
            )
        }

        /**
         * ## [toFileDownloaded] method
         * Converts [MessageFileToDownload] state to [MessageFileDownloaded]
         * If file already downloaded to internal storage
         */
        private fun toFileDownloaded(): MessageFileDownloaded {
            // Only the message file is kept; the downloaded state holds nothing else.
            return MessageFileDownloaded(
                messageFile = messageFile
            )
        }

        /**
         * ## [toFileRemoved] method
         * Converts [MessageFileToDownload] state to [MessageFileRemoved]
         */
        fun toFileRemoved(): MessageFileRemoved {
            return MessageFileRemoved(
                messageFile = messageFile
            )
        }
    }

    /**
     * ## [MessageFileDownloading]
     * Data representation of the state, when file in downloading process
     */
    data class MessageFileDownloading(
        override val messageFile: FileTCSimple,
        val progress: Int = 0
    ) : AttachmentData(), MessageFiles {
        override val id: Int
            get() = messageFile.id.toIntOrNull() ?: 0

        /**
         * ## [toFileDownloaded] method
         * Converts [MessageFileDownloading] state to [MessageFileDownloaded],
         * when downloading successfully finished
         */
        fun toFileDownloaded(): MessageFileDownloaded {
            return MessageFileDownloaded(
                messageFile = messageFile
            )
        }

        /**
         * ## [setProgress] method
         * Returns a [MessageFileDownloading] state with the given download progress
         */
        fun setProgress(progress: Int): MessageFileDownloading {
            return copy(progress = progress)
        }

        /**
         * The error may be null; the item still moves into the error state.
         */
        fun setError(error: ErrorResponse?): MessageFileDownloadingError {
            return MessageFileDownloadingError(
                messageFile = messageFile,
                error = error
            )
        }
    }

    /**
     * ## [MessageFileDownloaded]
     * Data representation of the state, when file completely **Downloaded**
     */
    data class MessageFileDownloaded(
        override val messageFile: FileTCSimple
    ) : AttachmentData(), MessageFiles {
        override val id: Int
            get() = messageFile.id.toIntOrNull() ?: 0

        fun toFileDownloading(): MessageFileDownloading {
            // Downloading again starts from progress 0 even though the file is already present.
            return MessageFileDownloading(
                messageFile = messageFile,
                progress = 0
            )
        }
    }

    data class MessageFileDownloadingError(
        override val messageFile: FileTCSimple,
        val error: ErrorResponse?
    ) : AttachmentData(), MessageFiles {
        override val id: Int
            get() = messageFile.id.toIntOrNull() ?: 0

        /**
         * Method converts [MessageFileDownloadingError] state back to [MessageFileDownloading]
         * to retry downloading the file
         **/
        fun toFileDownloading(): MessageFileDownloading {
            // Progress is reset to 0, so the retry is shown as a fresh download.
            return MessageFileDownloading(
                messageFile = messageFile,
                progress = 0
            )
        }
    }

    /**
     * ## [MessageFileRemoved]
     * Data representation of the state, when file removed from server
     */
    data class MessageFileRemoved(
        override val messageFile: FileTCSimple
    ) : AttachmentData(), MessageFiles {
        override val id: Int
            get() = messageFile.id.toIntOrNull() ?: 0
    }


    /**
     * ## [InfoToAttachment]
     * Item identified only by its [id].
     */
    data class InfoToAttachment(
        override val id: Int,
    ) : AttachmentData()

    /**
     * ## [HeaderInfoDefault]
     * Header item with an [id] and an optional [size] (-1 when not set).
     */
    data class HeaderInfoDefault(
        override val id: Int,
        var size: Int = -1,
    ) : AttachmentData()

    /**
     * ## [LandlordRequest] class
     * Request item with a [message] and an optional [title].
     */
    data class LandlordRequest(
        val message: String?,
        val title: String? = null,
    ) : AttachmentData() {
        /**
         * The id is derived from the message text, so two requests with the same message share an
         * id, and a null message hashes to 0.
         */
        override val id: Int
            get() = message.hashCode()
    }

    /**
     * Returns the uploaded [FileTC] of this state, or null when there is none.
     */
    fun getData(): FileTC? {
        // A locally uploaded file always returns its fileTC, but a remote state returns it only
        // when isUpload is true; for example, RemoteFileToDownload created with defaults returns
        // null.
        return if (this is LocalFileUploaded) {
            fileTC
        } else if (this is RemoteFiles && isUpload) {
            fileTC
        } else null
    }
}
