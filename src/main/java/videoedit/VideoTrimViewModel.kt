package videoedit

import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import com.mobile.whitelabel.models.media.VideoProcessingRes
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import transcoder.VideoTranscoder
import app.data.sync.VideoProcessor

class VideoTrimViewModel(
    private val trimAndCompressVideoUseCase: VideoProcessor
) : ViewModel() {

    /**
     * The player position is copied here only when startProgress runs.
     */
    var position: Float = 0f
    var durationMs: Long = 0L
    var trimStartMs: Long = 0L
    var trimEndMs: Long = 0L
    var isPlaying = false
    var processingJob: Job? = null
    val processingResult = MutableLiveData<VideoProcessingRes<*>>()
    val uploadResult = MutableLiveData<Any>()
    val inputUriData = MutableLiveData<Uri>()
    /**
     * This starts true and is recomputed on each range change.
     */
    var canTrim = true

    /** True while the video's length is being read. */
    val isVisibleProgressBar = MutableLiveData<Boolean>()

    /** A message for the screen's error dialog. */
    val errorMessage = MutableLiveData<String>()

    /** The video's length in whole seconds, set by [getDurationVideo]. */
    var maxValue: Long = 0L

    /** The end of the picked trim range, in whole seconds, as the screen last set it. */
    var seekTo: Long = 0L

    fun setVideoUri(uri: Uri) {
        inputUriData.value = uri
    }

    /**
     * Reads the length of the video at [uri] from its metadata: [durationMs], [maxValue] in
     * seconds, and the trim range then spans the whole video. A video that can't be read posts
     * its message to [errorMessage].
     */
    fun getDurationVideo(context: Context, uri: Uri) {
        isVisibleProgressBar.value = true
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            maxValue = durationMs / 1000L
            trimStartMs = 0L
            trimEndMs = durationMs
        } catch (e: RuntimeException) {
            errorMessage.value = e.message.orEmpty()
        } finally {
            retriever.release()
            isVisibleProgressBar.value = false
        }
    }

    fun seekTo(videoPlayer: ExoPlayer, positionMillis: Long) {
        videoPlayer.seekTo(videoPlayer.currentMediaItemIndex, positionMillis * 1000)
    }

    fun processVideo(
        inputFilePath: Uri,
        filesDir: File,
        mediaTransformer: VideoTranscoder,
        contentResolver: ContentResolver
    ) = viewModelScope.launch {
        val result = trimAndCompressVideoUseCase.processVideo(
            inputFilePath,
            filesDir,
            trimStartMs,
            trimEndMs,
            mediaTransformer,
            contentResolver
        )
        // Both outcomes post to processingResult, so a failure reaches observers as ERROR carrying
        // the exception message.
        result.fold(
            onSuccess = { processingResult.postValue(it) },
            onFailure = { processingResult.postValue(VideoProcessingRes.ERROR<Any?>(it.message)) }
        )
    }

    fun startProgress(videoPlayer: ExoPlayer): Job = viewModelScope.launch {
        position = videoPlayer.currentPosition.toFloat()
    }

    // Play/pause toggle
    fun togglePlayPause(videoPlayer: ExoPlayer) {
        // When isPlaying is true, playback restarts from trimStartMs; otherwise it toggles.
        if (isPlaying) {
            seekTo(videoPlayer, trimStartMs)
            videoPlayer.playWhenReady = true
        } else {
            // For example, trimEndMs 10000 with position 10500 rewinds to trimStartMs before
            // toggling.
            if (position - trimEndMs > 0) seekTo(videoPlayer, trimStartMs)
            videoPlayer.playWhenReady = !videoPlayer.playWhenReady
        }
    }
}
