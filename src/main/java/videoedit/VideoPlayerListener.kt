/*
 * Mirrors ExoPlayer state onto the play/pause button and the view model. When the player is ready,
 * it clears the playing flag, hides the button and samples the current position. When playback
 * ends, it shows the button and sets the flag, so the next toggle restarts from the trim start.
 * Any playback error shows the generic dialog.
 */
package videoedit

import android.view.View
import androidx.media3.common.Player
import com.mobile.whitelabel.presentation.main.features.videoedit.VideoEditActivity
import androidx.media3.common.PlaybackException

class VideoPlayerListener(private val activity: VideoEditActivity) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_READY -> {
                activity.requireViewModel().isPlaying = false
                activity.requireBinding().imagePlayPause.visibility = View.GONE
                activity.requireViewModel().processingJob =
                    activity.requireViewModel().startProgress(activity.player)
            }

            Player.STATE_ENDED -> {
                activity.requireBinding().imagePlayPause.visibility = View.VISIBLE
                activity.requireViewModel().isPlaying = true
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        activity.showDialog()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        activity.requireBinding().imagePlayPause.visibility =
            if (!playWhenReady) View.VISIBLE else View.GONE
    }
}
