/*
 * Runs the follow-up to a network change over every player entry in the owner's payload. On
 * reconnection, players that are not ready are readied, and ready ones stopped by an HTML5 player
 * error get their video back.
 */
package playback

import app.core2.TypedHolder
import player.PlayerError
import playerutils.loadVideoIfReady
import views.DefaultYouTubePlayer
import views.PlayerEntry

@Suppress("UNCHECKED_CAST")
class PendingActionRunner(
    val owner: TypedHolder,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 is posted when the network becomes available, any other kind when it is lost.
            0 -> {
                // A payload that is not an ArrayList throws ClassCastException here.
                val entries = owner.payload as ArrayList<PlayerEntry>
                entries.forEach { entry ->
                    if (!entry.holder.ready) {
                        entry.holder.onReady()
                    } else {
                        val state = entry.holder.tracker
                        val player = entry.holder.webViewYouTubePlayer.youtubePlayer
                        // Entries with no known video are skipped and keep any recorded error.
                        val videoId = state.currentVideoId ?: return@forEach
                        // A playing video resumes at its last second through loadVideoIfReady, a
                        // paused one is only cued there, and the error is then cleared either way.
                        if (state.isPlaying && state.playerError == PlayerError.HTML_5_PLAYER) {
                            player.loadVideoIfReady(state.isReady, videoId, state.currentSecond)
                        } else if (state.playerError == PlayerError.HTML_5_PLAYER && !state.isPlaying) {
                            (player as DefaultYouTubePlayer).cueVideo(videoId, state.currentSecond)
                        }
                        state.playerError = null
                    }
                }
            }
            else -> {
                val entries = owner.payload as ArrayList<PlayerEntry>
                // The entries need no action when the network is lost.
                entries.forEach { }
            }
        }
    }
}
