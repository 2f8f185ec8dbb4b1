/*
 * Reports the outcome of one transcode into outputUri through a CompletableDeferred, deleting that
 * file if the run fails or is cancelled.
 */
package app.data.sync

import android.net.Uri
import transcoder.TranscodeListener
import com.mobile.whitelabel.models.media.VideoProcessingRes
import kotlinx.coroutines.CompletableDeferred

class ResumeListener(
    private val continuation: CompletableDeferred<Result<VideoProcessingRes<Uri>>>,
    private val outputUri: Uri,
    private val processor: VideoProcessor,
) : TranscodeListener {
    override fun onStart(id: String) {}
    override fun onProgress(id: String) {}
    override fun onSuccess(id: String) {
        val result = VideoProcessingRes.SUCCESS(outputUri)
        continuation.complete(Result.success(result))
    }

    override fun onFailure(id: String, e: Throwable?) {
        processor.deleteFile(outputUri)
        // A null error is replaced by a plain Exception so the Result still fails.
        val result = Result.failure<VideoProcessingRes<Uri>>(e ?: Exception())
        continuation.complete(result)
    }

    override fun onCancelled(id: String) {
        processor.deleteFile(outputUri)
        // Cancellation is a success holding CANCELED, so callers must check the value, not only
        // isFailure.
        val result = VideoProcessingRes.CANCELED<Uri>("")
        continuation.complete(Result.success(result))
    }
}
