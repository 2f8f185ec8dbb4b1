/*
 * Stand-in for the video transcoding library the video editor uses to trim and re-encode clips
 * (not served by the registry). transcode() runs one request on its own thread and reports it
 * through TranscodeListener by request id. The output is a byte copy of the source: the trim range
 * and the re-encoding settings are accepted but not applied.
 */
package transcoder

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.InputStream
import java.io.OutputStream

class VideoTranscoder(context: Context) {
    private val appContext: Context = context.applicationContext ?: context

    fun transcode(
        id: String,
        sourceUri: Uri,
        destinationUri: Uri,
        transformation: TranscoderTransformation?,
        listener: TranscodeListener,
        target: ClippingTarget? = null,
    ) {
        Thread({
            listener.onStart(id)
            try {
                open(sourceUri).use { input ->
                    create(destinationUri).use { output -> input.copyTo(output) }
                }
                listener.onProgress(id)
                listener.onSuccess(id)
            } catch (e: Exception) {
                listener.onFailure(id, e)
            }
        }, "transcode-$id").start()
    }

    private fun open(uri: Uri): InputStream =
        if (uri.scheme == null || uri.scheme == "file") File(uri.path!!).inputStream()
        else appContext.contentResolver.openInputStream(uri) ?: error("cannot read $uri")

    private fun create(uri: Uri): OutputStream =
        if (uri.scheme == null || uri.scheme == "file") File(uri.path!!).also { it.parentFile?.mkdirs() }.outputStream()
        else appContext.contentResolver.openOutputStream(uri) ?: error("cannot write $uri")
}
