/*
 * Pages through the image and video items from the navigation arguments, starting at the requested
 * page. The page listener pauses the players of the page being left. `onDestroyView` releases
 * every YouTube and ExoPlayer player the adapter holds, then drops the adapter, so players never
 * outlive the view.
 */
package com.mobile.whitelabel.presentation.main.features.gallery.item

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.media3.ui.PlayerView
import androidx.viewpager.widget.ViewPager

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentMediaItemBinding
import com.mobile.whitelabel.enums.FileTypes
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.tenantcloud.tenant.R

import gallery.item.MediaItemFragmentArgs
import app.gallery2.GalleryPagerAdapter

class MediaItemFragment :
    BaseFragment<FragmentMediaItemBinding, EmptyViewModel>(EmptyViewModel::class) {

    private val args by navArgs<MediaItemFragmentArgs>()
    var pagerAdapter: GalleryPagerAdapter? = null

    /**
     * Every player is released, then each list is replaced with a new empty one. This leaves the
     * adapter holding nothing already released before it is set to null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pagerAdapter?.apply {
            youtubePlayers.forEach { player -> player.release() }
            exoPlayers.forEach { exo -> exo.release() }
            youtubePlayers = ArrayList()
            exoPlayers = ArrayList()
        }
        pagerAdapter = null
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        pagerAdapter =
            GalleryPagerAdapter(
                ArrayList(args.mediaItems.filter { it.type == FileTypes.VIDEO || it.type == FileTypes.IMAGE }),
                viewLifecycleOwner.lifecycle
            )

        requireBinding().viewPager.adapter = pagerAdapter
        // This local is read and updated by the listener, so it always holds the last selected
        // page.
        var currentPage = args.currentPage
        requireBinding().viewPager.setCurrentItem(currentPage)
        requireBinding().viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The page just left, found by the position tag the adapter gives each page.
                val left = requireBinding().viewPager.findViewWithTag<View>(currentPage.toString())
                currentPage = position
                pagerAdapter?.apply {
                    // Its players are paused, not released: the page stays built beside the new
                    // one, and its video plays again when the user swipes back.
                    youtubePlayers.firstOrNull { it === left?.findViewById<YouTubePlayerView>(R.id.youtube_player) }
                        ?.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) = youTubePlayer.pause()
                        })
                    // The ExoPlayer is matched by identity against the player attached to the left
                    // page's `PlayerView`. No match means nothing is paused.
                    exoPlayers.firstOrNull { it === left?.findViewById<PlayerView>(R.id.player)?.player }?.pause()
                }
            }
        })
        // Close goes up the navigation stack, and the players are released by `onDestroyView`.
        click(requireBinding().close, 300L) {
            findNavController().navigateUp()
        }
    }
}
