/*
 * Feeds a ViewPager one inflated frame per gallery item. Each frame holds a photo view, a YouTube
 * view and an ExoPlayer view, and the item's type and url decide which one is shown. Images load
 * through Glide, with a small thumbnail shown first. Videos on YouTube hosts are cued by
 * CueVideoListener, and other videos play through an ExoPlayer built for that page. Players
 * created here are recorded in two lists, so destroyItem releases exactly those.
 */
package app.gallery2

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.models.media.GalleryItem
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.tenantcloud.tenant.R
import app.listing.map.ListingImageCallback2 as ListingImageCallback
import androidx.viewpager.widget.PagerAdapter
import kotlin.text.RegexOption

class GalleryPagerAdapter(
    val mediaItems: java.util.ArrayList<GalleryItem>,
    private val lifecycle: Lifecycle,
) : PagerAdapter() {

    /**
     * Four alternatives, each capturing an 11-character id: youtube.com paths such as watch?v=,
     * embed/ or shorts/; youtu.be links; any v= query parameter; and a segment after a '#'. Only
     * the group of the alternative that matched is filled, which is what CueVideoListener relies
     * on.
     */
    internal val youtubeRegex = Regex("""(?:(?:https?://)?(?:www\.)?(?:(?:m\.)?youtube(?:-nocookie)?\.com/(?:(?:watch\?(?:.*&)?v=)|(?:embed/)|(?:v/)|(?:live/)|(?:shorts/)|(?:e/)))([A-Za-z0-9_-]{11})|(?:https?://)?(?:www\.)?(?:m\.)?youtu\.be/(?:live/)?([A-Za-z0-9_-]{11})|(?:[?&]v=)([A-Za-z0-9_-]{11})|(?:.*#.*/)([A-Za-z0-9_-]{11}))""", RegexOption.IGNORE_CASE)

    internal val youtubeHosts = listOf("youtube.com", "youtu.be", "youtube-nocookie.com")

    /**
     * Views that instantiateItem registered as lifecycle observers; destroyItem releases only
     * views found here.
     */
    var youtubePlayers = arrayListOf<YouTubePlayerView>()
    var exoPlayers = arrayListOf<ExoPlayer>()

    override fun destroyItem(container: ViewGroup, position: Int, image: Any) {
        container.removeView(image as FrameLayout)
        val playerView = image.findViewById<PlayerView>(R.id.player)
        // Only a player this adapter built is released. It is detached from the view first, so the
        // view never holds a released player.
        exoPlayers.firstOrNull { it === playerView?.player }?.let { player ->
            playerView?.player = null
            player.release()
            exoPlayers.remove(player)
        }
        image.findViewById<YouTubePlayerView>(R.id.youtube_player)?.let { youtubePlayer ->
            if (youtubePlayers.remove(youtubePlayer)) {
                lifecycle.removeObserver(youtubePlayer)
                youtubePlayer.release()
            }
        }
    }

    override fun getCount(): Int {
        return mediaItems.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(container.context)
            .inflate(R.layout.item_gallery_media_item, container, false) as FrameLayout

        val media = mediaItems[position]

        when (media.type) {
            FileTypes.IMAGE -> {
                val photoView = itemView.requireViewById<PhotoView>(R.id.item)
                val loading = itemView.requireViewById<ProgressBar>(R.id.progress_media)
                val errorView = itemView.requireViewById<LinearLayout>(R.id.error)
                val youtubePlayer = itemView.requireViewById<YouTubePlayerView>(R.id.youtube_player)
                val exoPlayer = itemView.requireViewById<PlayerView>(R.id.player)

                //--- Hide video:
                youtubePlayer.visibility = View.GONE
                exoPlayer.visibility = View.GONE
                //--- View Progress:
                loading.visibility = View.VISIBLE
                photoView.visibility = View.VISIBLE

                // Thumbnail request scaled to the thumb dimension, falling back to mediumUrl when
                // thumpUrl is null.
                val minImage = container.context.resources.getDimensionPixelSize(R.dimen.gallery_thumb_size_size).let {
                    Glide.with(container.context)
                        .load(media.thumpUrl ?: media.mediumUrl)
                        .override(it, it)
                }

                // Full image with a 4000 ms timeout. The thumbnail shows until it arrives, and the
                // callback is given the progress bar and the error view.
                Glide.get(container.context).requestManagerRetriever.get(container.context)
                    .load(media.url)
                    .thumbnail(minImage)
                    .timeout(4000)
                    .listener(
                        ListingImageCallback(1, loading, errorView)
                    )
                    .into(photoView)
            }
            FileTypes.VIDEO -> {
                val videoUrl = media.url
                val youtubePlayer = itemView.requireViewById<YouTubePlayerView>(R.id.youtube_player)
                val exoPlayer = itemView.requireViewById<PlayerView>(R.id.player)

                // A url without a scheme, such as youtu.be/abc, parses with a null host and goes
                // to the ExoPlayer branch.
                val host = Uri.parse(videoUrl).host
                if (host != null && youtubeHosts.any { host.contains(it) }) {
                    youtubePlayer.visibility = View.VISIBLE
                    exoPlayer.visibility = View.GONE

                    youtubePlayers.add(youtubePlayer)
                    lifecycle.addObserver(youtubePlayer)

                    youtubePlayer.visibility = View.VISIBLE
                    // Cueing has to wait for the player's onReady, so the id is read from the url
                    // there.
                    val listener = CueVideoListener(this, videoUrl)
                    youtubePlayer.addYouTubePlayerListener(listener)
                } else {
                    youtubePlayer.visibility = View.GONE
                    exoPlayer.visibility = View.VISIBLE

                    // One player per page; destroyItem finds it again through the PlayerView.
                    val player = ExoPlayer.Builder(container.context).build()

                    exoPlayers.add(player)

                    exoPlayer.player = player


                    val mediaItem = MediaItem.fromUri(videoUrl)

                    player.setMediaItem(mediaItem)
                    // Playback waits for the user to press play, since neighbouring pages are built offscreen.
                    player.setPlayWhenReady(false)

                    player.prepare()
                }
            }
            // Nothing is configured here, so the views keep the layout's default visibility.
            FileTypes.OTHER -> {
            }
        }

        itemView.tag = position.toString()

        container.addView(itemView)

        return itemView
    }

    /**
     * instantiateItem returns the frame itself, so the page view and the object must be the same
     * instance.
     */
    override fun isViewFromObject(view: View, image: Any): Boolean {
        return view == image
    }
}
