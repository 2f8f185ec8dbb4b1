/*
 * Shows a video from JSON trim options passed in the launching intent and lets the user pick a
 * start and end on a range seek bar. onViewReady does all the setup. It reads the options, sets up
 * an ExoPlayer with a progressive source, draws a Glide frame thumbnail and sizes the seek bars
 * from the view model's maxValue. The seek bars move the player and store the chosen bounds in
 * minTrimValue, maxTrimValue and the view model's seekTo. The Activity finishes with RESULT_OK
 * carrying the options' uri, or with RESULT_CANCELED.
 */
package com.mobile.whitelabel.presentation.main.features.videoedit

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.AspectRatioFrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.mobile.whitelabel.base.BaseActivity
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.systemGestureExclusionRects
import com.mobile.whitelabel.databinding.ActivityVideoEditBinding
import com.mobile.whitelabel.models.media.TrimVideoOptions
import com.tenantcloud.tenant.R
import videoedit.VideoTrimViewModel

class VideoEditActivity : BaseActivity<ActivityVideoEditBinding, VideoTrimViewModel>(VideoTrimViewModel::class) {

    /**
     * Built on first access, which in practice is the playerViewLib binding in onViewReady;
     * released in onDestroy.
     */
    val player: ExoPlayer by lazy { ExoPlayer.Builder(this).build() }
    val executor by lazy { java.util.concurrent.Executors.newSingleThreadExecutor() }
    /**
     * One thumbnail view, so thumbDuration below equals the whole maxValue.
     */
    val thumbnailViews by lazy {
        arrayOf(
            requireBinding().videoController.imageOne,
        )
    }

    /**
     * Trim bounds in the seek bar's units, which are seconds, since the player seeks to them times
     * 1000 milliseconds.
     */
    var minTrimValue = 0f
    var maxTrimValue = 0f

    /**
     * Placeholder until onViewReady parses the real options from the intent extra.
     */
    var trimOptions: TrimVideoOptions = TrimVideoOptions("")

    /**
     * Stops the executor's threads, frees the player's decoders and hides the progress indicator
     * once the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        executor.shutdownNow()
        player.release()
        stopProgress()
    }

    /**
     * Playback and any running processing job are stopped while the screen is in the background.
     */
    override fun onPause() {
        super.onPause()
        player.playWhenReady = false
        requireViewModel().processingJob?.cancel()
    }

    override fun onViewReady(bundle: Bundle?) {
        // Without extras nothing is set up: no player source, thumbnails or seek bar listeners.
        val extras = intent.extras ?: return
        trimOptions =
            Gson().fromJson(extras.getString(EXTRA_TRIM_VIDEO_OPTION), TrimVideoOptions::class.java)

        click(requireBinding().toolbarOption, 300L) {
            editSuccess(Uri.parse(trimOptions.uri))
        }

        requireBinding().toolbarCancel.setOnClickListener {
            cancel()
        }
        requireBinding().root.systemGestureExclusionRects(150f, 0f)

        requireBinding().playerViewLib.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        requireBinding().playerViewLib.player = player
        val audioAttributes: AudioAttributes =
            AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .setUsage(C.USAGE_MEDIA)
                .build()
        // Passing true lets ExoPlayer request and give up audio focus by itself.
        player.setAudioAttributes(audioAttributes, true)

        // The progress indicator follows both the view model's flag and the player's playing
        // state.
        requireViewModel().isVisibleProgressBar.observe(this) { if (it) startProgress() else stopProgress() }
        requireViewModel().errorMessage.observe(this) {
            showDialog(message = it)
        }

        val videoUri = Uri.parse(trimOptions.uri)

        requireViewModel().setVideoUri(videoUri)

        // This is called before maxValue is read below, for the fallback end bound, the thumbnail
        // time and the seek bar maxima.
        requireViewModel().getDurationVideo(this, videoUri)

        requireBinding().imagePlayPause.setOnClickListener {
            player.playWhenReady = !player.playWhenReady
        }

        requireBinding().playerViewLib.videoSurfaceView?.setOnClickListener {
            player.playWhenReady = !player.playWhenReady
        }

        // A zero end bound in the options falls back to the video duration
        minTrimValue = trimOptions.minToMax[0].toFloat()
        maxTrimValue =
            trimOptions.minToMax[1].toFloat().takeIf { it != 0.0f }
                ?: requireViewModel().maxValue.toFloat()

        val dataSource = DefaultDataSource.Factory(this)
        val mediaSource =
            ProgressiveMediaSource.Factory(dataSource, DefaultExtractorsFactory())
                .createMediaSource(MediaItem.fromUri(videoUri))
        player.setMediaSource(mediaSource)
        player.prepare()
        // Playback starts as soon as the source is prepared; the listener then drives the progress
        // indicator.
        player.playWhenReady = true
        player.addListener(
            object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (isPlaying) startProgress() else stopProgress()
                }
            },
        )
        startProgress()

        val thumbDuration = requireViewModel().maxValue / thumbnailViews.size

        val listener: RequestListener<Drawable> =
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }

        var thumbIndex = 1
        for (thumb in thumbnailViews) {
            // Duration is in seconds, the frame position in microseconds
            val frameTimeMicros = thumbDuration * thumbIndex * 1_000_000L
            // For example, with maxValue 30 the single thumbnail shows the frame at 30 × 1 ×
            // 1,000,000 = 30,000,000 microseconds.
            Glide.with(this)
                .load(videoUri)
                .apply(RequestOptions().frame(frameTimeMicros))
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(listener)
                .into(thumb)

            // The index never grows past maxValue, so later frames stay within the video's length.
            if (thumbIndex < requireViewModel().maxValue) thumbIndex++
        }

        requireBinding().videoController.rangeSeekBar.visibility = View.VISIBLE
        requireBinding().txtEndDuration.visibility = View.VISIBLE
        requireBinding().txtStartDuration.visibility = View.VISIBLE

        requireBinding().videoController.apply {
            seekbarController.setMaxValue(requireViewModel().maxValue.toFloat()).apply()

            rangeSeekBar.setMaxValue(requireViewModel().maxValue.toFloat()).apply()
            rangeSeekBar.setMaxStartValue(requireViewModel().maxValue.toFloat()).apply()
            // The thumbs start at the trim bounds from the options, or at the full duration for a
            // zero end bound.
            rangeSeekBar.setMaxStartValue(maxTrimValue).setMinStartValue(minTrimValue).apply()

            // The bounds are stored only when a drag ends, and the view model's seekTo follows the
            // end bound.
            rangeSeekBar.setOnRangeSeekbarFinalValueListener { minValue, maxValue ->
                minTrimValue = minValue.toFloat()
                maxTrimValue = maxValue.toFloat()
                requireViewModel().seekTo = maxTrimValue.toLong()
            }

            // While paused, dragging previews the start bound: a start of 12 seeks to 12,000 ms.
            // During playback the player is left alone.
            rangeSeekBar.setOnRangeSeekbarChangeListener { minValue, _ ->
                if (!player.isPlaying) {
                    player.seekTo(minValue.toLong() * 1000L)
                }
            }

            // Sets the initial end bound before the user touches the seek bar.
            requireViewModel().seekTo = maxTrimValue.toLong()

            seekbarController.setOnSeekbarFinalValueListener { value ->
                player.seekTo(value.toLong() * 1000L)
            }
        }

        // A long press anywhere on the screen resets playback to normal speed.
        requireBinding().root.setOnLongClickListener {
            player.setPlaybackSpeed(1f)
            true
        }
    }

    /**
     * Finishes without data, so the caller keeps its video unchanged.
     */
    private fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The chosen uri goes back as the result Intent's data.
     */
    private fun editSuccess(trimmedUri: Uri) {
        setResult(Activity.RESULT_OK, Intent().setData(trimmedUri))
        finish()
    }

    /**
     * The status bar is light on white, and the navigation bar uses the base_dark color as its
     * scrim.
     */
    override fun setupEdgeToEdge() {
        val darkScrim = getColor(R.color.base_dark)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.WHITE, Color.WHITE),
            navigationBarStyle = SystemBarStyle.light(darkScrim, darkScrim),
        )
    }

    companion object {
        /**
         * Key of the extra that holds the TrimVideoOptions JSON read in onViewReady.
         */
        private const val EXTRA_TRIM_VIDEO_OPTION = "trim_video_option"
    }
}
