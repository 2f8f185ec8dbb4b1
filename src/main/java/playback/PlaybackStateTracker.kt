package playback

import listeners.AbstractYouTubeListener
import player.PlayerError
import player.PlayerState
import player.YouTubePlayer

class PlaybackStateTracker : AbstractYouTubeListener() {
    var currentVideoId: String? = null
    var isPlaying: Boolean = false
    var isReady: Boolean = false
    var currentSecond: Float = 0f
    var playerError: PlayerError? = null

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        // Any other state, such as buffering, returns early and leaves isPlaying unchanged.
        isPlaying = when (state) {
            PlayerState.PAUSED, PlayerState.ENDED -> false
            PlayerState.PLAYING -> true
            else -> return
        }
    }

    /**
     * isReady follows the host screen, from its resume to its stop: only then is a playing video
     * loaded again, else cued. The host's lifecycle calls these two; no screen in the build hosts
     * this copy yet.
     */
    fun onLifecycleResume() {
        isReady = true
    }

    fun onLifecycleStop() {
        isReady = false
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        currentVideoId = videoId
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        currentSecond = second
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerError) {
        // Other errors are ignored, and a stored HTML5 error stays until it is cleared elsewhere.
        if (error == PlayerError.HTML_5_PLAYER) {
            playerError = error
        }
    }
}
