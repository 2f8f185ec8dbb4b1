/*
 * Reacts to page changes in the media gallery pager. Before switching, it resets the zoom and
 * stops video or YouTube playback on the page being left. It then stores the new position in the
 * shared IntRef and prefetches images of nearby pages through Glide. The IntRef must hold the
 * previous page's position whenever onPageSelected runs, and scroll callbacks are ignored.
 */
package gallery.item

import android.content.Context
import android.graphics.Matrix
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.media3.ui.PlayerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.mobile.whitelabel.databinding.FragmentMediaItemBinding
import com.mobile.whitelabel.models.media.GalleryItem
import com.mobile.whitelabel.presentation.main.features.gallery.item.MediaItemFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.tenantcloud.tenant.R
import kotlin.jvm.internal.Ref

class MediaItemPageListener(
    private val fragment: MediaItemFragment,
    private val currentPositionIndicator: Ref.IntRef
) : ViewPager.OnPageChangeListener {

    private fun releaseMedia(ft: FragmentMediaItemBinding, currPage: Int) {
        // Each page is found by a tag equal to its position as a string; the cast throws if no
        // view has that tag or the view is not a FrameLayout.
        val view = ft.viewPager.findViewWithTag<View>("$currPage") as FrameLayout
        val item = view.requireViewById<PhotoView>(R.id.item)
        val youtubePlayerView = view.requireViewById<YouTubePlayerView>(R.id.youtube_player)
        val videoPlayerView = view.requireViewById<PlayerView>(R.id.player)

        // Reset the zoom of the image on the page that is being left
        if (item.isVisible) {
            item.setDisplayMatrix(Matrix())
        }

        // Stop any playback on the page that is being left
        if (videoPlayerView.isVisible || youtubePlayerView.isVisible) {
            // The YouTube player is delivered asynchronously, so the pause happens once it is
            // ready.
            youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                    youTubePlayer.pause()
                }
            })
            videoPlayerView.player?.stop()
        }
    }

    override fun onPageSelected(position: Int) {
        val ft = fragment.requireBinding() as FragmentMediaItemBinding
        // This must run before the position is overwritten, because the IntRef still holds the
        // page being left.
        releaseMedia(ft, currentPositionIndicator.element)
        currentPositionIndicator.element = position
        val mediaItemsPagerAdapter = fragment.pagerAdapter ?: return
        val context = fragment.requireContext()
        val mediaItems = mediaItemsPagerAdapter.mediaItems
        // Preload the images of the pages around the selected one
        val start = (position - 2).coerceAtLeast(0)
        val end = (position + 2).coerceAtMost(mediaItems.size.dec())
        for (i in start..end) {
            val mediaItem = mediaItems[i]
            prefetchImage(context, mediaItem)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private fun prefetchImage(context: Context, mediaItem: GalleryItem) {
        val fullRequestBuilder = Glide.with(context).load(mediaItem.url)
        // The thumbnail uses mediumUrl when thumpUrl is null and is resized to a square of
        // gallery_thumb_size_size pixels.
        val thumbRequestBuilder = Glide.with(context).load(mediaItem.thumpUrl ?: mediaItem.mediumUrl)
        val thumpSize = context.resources.getDimensionPixelSize(R.dimen.gallery_thumb_size_size)
        fullRequestBuilder.thumbnail(thumbRequestBuilder.override(thumpSize, thumpSize)).preload()
    }
}
