/*
 * Turns the transcoder's callbacks for one compression run into a single result on a
 * CompletableDeferred, which the awaiting coroutine reads. It also deletes whichever of the
 * trimmed input and the compressed output is no longer needed. Start and progress are ignored.
 */
package app.data.sync

import android.net.Uri
import transcoder.TranscodeListener
import com.mobile.whitelabel.models.media.VideoProcessingRes
import kotlinx.coroutines.CompletableDeferred

class CompressResultListener(
    private val processor: VideoProcessor,
    private val trimmedUri: Uri,
    private val continuation: CompletableDeferred<Result<VideoProcessingRes<Uri>>>,
    private val compressedUri: Uri,
) : TranscodeListener {
    override fun onStart(id: String) {
    }

    override fun onProgress(id: String) {
    }

    override fun onSuccess(id: String) {
        processor.deleteFile(trimmedUri)
        val result = VideoProcessingRes.SUCCESS(compressedUri)
        continuation.complete(Result.success(result))
    }

    override fun onFailure(id: String, e: Throwable?) {
        processor.deleteFile(compressedUri)
        // A failed compression still counts as success and falls back to the trimmed input; the
        // error is dropped.
        val result = VideoProcessingRes.SUCCESS(trimmedUri)
        continuation.complete(Result.success(result))
    }

    override fun onCancelled(id: String) {
        processor.deleteFile(trimmedUri)
        processor.deleteFile(compressedUri)
        // Cancellation removes both files and reports CANCELED with an empty message.
        val result = VideoProcessingRes.CANCELED<Uri>("")
        continuation.complete(Result.success(result))
    }
}
