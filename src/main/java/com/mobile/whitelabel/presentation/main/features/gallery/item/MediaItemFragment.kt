package com.mobile.whitelabel.presentation.main.features.gallery.item

import android.os.Bundle

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentMediaItemBinding
import com.mobile.whitelabel.enums.FileTypes

import gallery.item.MediaItemFragmentArgs
import app.gallery2.GalleryPagerAdapter

class MediaItemFragment :
    BaseFragment<FragmentMediaItemBinding, EmptyViewModel>(EmptyViewModel::class) {

    private val args by navArgs<MediaItemFragmentArgs>()
    var pagerAdapter: GalleryPagerAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        pagerAdapter?.apply {
            // Every tracked player is called, then both lists are replaced with empty ones. After
            // the view is gone, the adapter holds no player references.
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
        var currentPage = args.currentPage
        requireBinding().viewPager.setCurrentItem(currentPage)
        requireBinding().viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                pagerAdapter?.apply {
                    // This acts on the players at index position minus one. On the first page the
                    // index is -1, so getOrNull returns null and nothing is called.
                    youtubePlayers.getOrNull(currentPage - 1)?.release()
                    exoPlayers.getOrNull(currentPage - 1)?.pause()
                }
            }
        })
        click(requireBinding().close, 300L) {
            findNavController().navigateUp()
        }
    }
}
