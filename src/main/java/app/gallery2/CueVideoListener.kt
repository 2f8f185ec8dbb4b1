/*
 * Waits for the embedded YouTube player to become ready, then pulls the video id out of the page's
 * url with the adapter's shared pattern and cues that video without starting playback.
 */
package app.gallery2

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class CueVideoListener(
    private val adapter: GalleryPagerAdapter,
    private val url: String
) : AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        super.onReady(youTubePlayer)

        val videoId = adapter.youtubeRegex
            .find(url)              // первый полный матч
            ?.groupValues           // массив захваченных групп
            ?.drop(1)               // отбрасываем groupValues[0] (всю строку)
            ?.firstOrNull { it.isNotEmpty() }   // нашли первую непустую

        // A url that doesn't match the pattern leaves the player empty.
        videoId?.let { id ->
            youTubePlayer.cueVideo(id, 0f)
        }
    }
}
