package app.data.sync

import android.content.ContentResolver
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.core.net.toFile
import androidx.core.net.toUri
import transcoder.ClippingTarget
import app.datetime.DatePattern
import app.datetime.DateUtil
import transcoder.TrimRange
import transcoder.TranscoderTransformation
import transcoder.VideoTranscoder
import com.mobile.whitelabel.models.media.VideoProcessingRes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit

class VideoProcessor(
    private val dateUtil: DateUtil
) {
    /**
     * Every public suspend function switches to this dispatcher because metadata reads, file
     * checks and deletes block the calling thread.
     */
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
    private val TRIM_PREFIX = "trimmed_video_"
    private val COMPRESSED_PREFIX = "compressed_video_"
    private val OUTPUT_EXT = "mp4"
    private val DEFAULT_MAX_VIDEO_WIDTH = 800
    private val TARGET_VIDEO_BITRATE = 2_000_000 // 2 Mbps
    private val I_FRAME_INTERVAL = 5
    private val FRAME_RATE = 30

    /**
     * Only file URIs work here, since toFile() throws for any other scheme. The result of delete()
     * is ignored.
     */
    fun deleteFile(uri: Uri) {
        val file = uri.toFile()
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Names differ only by the FULL_DATE_TIME timestamp, so two calls with the same prefix within
     * one tick of that pattern give the same path.
     */
    fun buildOutputUri(parentFile: File, prefix: String): Uri {
        val dir = "${parentFile.path}${File.separator}"
        val timestamp = DateUtil.utcNow().format(DateUtil.formatterFor(DatePattern.FULL_DATE_TIME))
        return File("$dir$prefix$timestamp.$OUTPUT_EXT").toUri()
    }

    /**
     * Any exception gives null, which callers treat as failure. Missing metadata gives 0 to 0
     * rather than null.
     */
    fun readDimensions(sourceUri: Uri, contentResolver: ContentResolver): Pair<Int, Int>? {
        // ---- 1. Read source dimensions ----
        val srcRetriever = MediaMetadataRetriever()
        return try {
            when {
                sourceUri.scheme == ContentResolver.SCHEME_CONTENT -> {
                    // Opened read-only. If the descriptor is null, the retriever has no source and
                    // the extract calls below run on it anyway.
                    contentResolver.openFileDescriptor(sourceUri, "r")?.use {
                        srcRetriever.setDataSource(it.fileDescriptor)
                    }
                }

                sourceUri.scheme == ContentResolver.SCHEME_FILE -> {
                    sourceUri.path?.let {
                        val f = File(it)
                        // A missing file leaves the retriever without a source. Other schemes do
                        // the same.
                        if (f.exists()) {
                            srcRetriever.setDataSource(it)
                        }
                    }
                }

                else -> null
            }

            // Absent or non-numeric metadata becomes 0, and 0 passes through the scaling
            // unchanged.
            val srcHeight =
                srcRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    ?.toIntOrNull()
                    ?: 0

            val srcWidth =
                srcRetriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    ?.toIntOrNull()
                    ?: 0

            // Halve both dimensions when the source is at least 800px wide
            val targetWidth =
                when {
                    // Only width decides. 1920x1080 becomes 960x540, 720x1280 stays as is, and
                    // 1080x1920 becomes 540x960.
                    srcWidth < DEFAULT_MAX_VIDEO_WIDTH -> srcWidth
                    else -> srcWidth / 2
                }

            val targetHeight =
                when {
                    srcWidth < DEFAULT_MAX_VIDEO_WIDTH -> srcHeight
                    else -> srcHeight / 2
                }
            Pair(targetWidth, targetHeight)
        } catch (_: Exception) {
            null
        } finally {
            // Runs on both the success and the exception path, so the native retriever is always
            // freed.
            srcRetriever.release()
        }
    }

    /**
     * Compresses a video
     * @param sourceUri The source video URI
     * @param videoParentFile The parent file for output video URI
     * @return Result containing the compressed video URI, or an error
     */
    suspend fun compressVideo(
        sourceUri: Uri,
        videoParentFile: File,
        videoProcessor: VideoTranscoder,
        contentResolver: ContentResolver
    ): Result<VideoProcessingRes<Uri>> = withContext(dispatcher) {

        // ---- 2. Decide output resolution ----
        val (targetWidth, targetHeight) = readDimensions(
            sourceUri = sourceUri,
            contentResolver = contentResolver
        ) ?: return@withContext Result.failure(Exception("Error compressing channel video: $sourceUri"))

        // ---- 3. Build output URI ----
        val compressedUri = buildOutputUri(videoParentFile, COMPRESSED_PREFIX)

        // ---- 5. Run transcoder ----
        try {
            // Completed by exactly one listener callback. await() suspends until onSuccess,
            // onFailure or onCancelled fires.
            val resultDeferred = CompletableDeferred<Result<VideoProcessingRes<Uri>>>()
            val id = UUID.randomUUID().toString()
            // On success or cancel the listener deletes sourceUri, so the input must be a
            // disposable file URI. processVideo passes its trimmed intermediate.
            videoProcessor.transcode(
                id = id,
                sourceUri = sourceUri,
                destinationUri = compressedUri,
                transformation = TranscoderTransformation(
                    targetWidth,
                    targetHeight,
                    TARGET_VIDEO_BITRATE,
                    FRAME_RATE,
                    I_FRAME_INTERVAL
                ),
                listener = CompressResultListener(this@VideoProcessor, sourceUri, resultDeferred, compressedUri)
            )
            val result = resultDeferred.await()
            return@withContext result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Callers get this generic message with the source URI, with the original exception as cause.
            return@withContext Result.failure(Exception("Error compressing channel video: $sourceUri", e))
        }
    }


    /**
     * Trims a video and returns the resulting file URI
     * @param sourceUri The source video URI
     * @param outputUri The output file where the video will be trimmed and stored
     * @param startTimeMs Start time in milliseconds
     * @param durationMs Duration to extract in milliseconds
     * @return Result containing the trimmed video URI, or an error
     */
    suspend fun trimVideo(
        sourceUri: Uri,
        outputUri: Uri,
        startTimeMs: Long, durationMs: Long,
        videoProcessor: VideoTranscoder
    ): Result<VideoProcessingRes<Uri>> = withContext(dispatcher) {

        // TrimRange takes microseconds. 2500 ms start and 3000 ms duration become 2_500_000 and
        // 3_000_000.
        try {
            // ---- 4. Build trim + transform + target ----
            val trimmerTargetId = ClippingTarget(
                TrimRange(
                    TimeUnit.MILLISECONDS.toMicros(startTimeMs),
                    TimeUnit.MILLISECONDS.toMicros(durationMs)
                )
            )

            val resultDeferred = CompletableDeferred<Result<VideoProcessingRes<Uri>>>()
            val id = UUID.randomUUID().toString()
            // No transformation is passed, so this step changes no size, bitrate or frame rate
            // settings.
            videoProcessor.transcode(
                id = id,
                sourceUri = sourceUri,
                destinationUri = outputUri,
                transformation = null,
                listener = ResumeListener(resultDeferred, outputUri, this@VideoProcessor),
                target = trimmerTargetId
            )
            // ---- 5. Run transcoder ----
            val result = resultDeferred.await()
            return@withContext result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only exceptions thrown here become failures. Transcoder failures arrive through
            // ResumeListener instead.
            return@withContext Result.failure(e)
        }
    }

    /**
     * Convenience method to trim and compress a video in one operation
     * @param sourceUri The source video URI
     * @param videoParentFile The parent file for output video URI
     * @param trimStartSeconds Start time in seconds
     * @param trimDurationSeconds Duration to extract in seconds
     * @return Result containing the trimmed and/or compressed video URI, or an error
     */
    suspend fun processVideo(
        sourceUri: Uri,
        videoParentFile: File,
        trimStartSeconds: Long,
        trimDurationSeconds: Long,
        videoProcessor: VideoTranscoder,
        contentResolver: ContentResolver
    ): Result<VideoProcessingRes<Uri>> = withContext(dispatcher) {

        try {
            // The trimmed intermediate is written to the same directory as the final compressed
            // file.
            val outputUri = buildOutputUri(videoParentFile, TRIM_PREFIX)

            // First trim
            val trimResult = trimVideo(
                sourceUri = sourceUri,
                outputUri = outputUri,
                startTimeMs = trimStartSeconds * 1000,
                durationMs = trimDurationSeconds * 1000,
                videoProcessor = videoProcessor
            )

            // A Result.failure stops here, and so does a cancelled trim (its output is deleted), whose
            // CANCELED goes back to the caller. Compression uses outputUri directly.
            trimResult.getOrElse { error ->
                return@withContext Result.failure(error)
            }.let { if (it is VideoProcessingRes.CANCELED) return@withContext trimResult }

            // On success this deletes the trimmed intermediate. If compression fails, the trimmed
            // file is returned instead.
            compressVideo(
                sourceUri = outputUri,
                videoParentFile = videoParentFile,
                videoProcessor = videoProcessor,
                contentResolver = contentResolver
            )

        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return@withContext Result.failure(e)
        }
    }

}
