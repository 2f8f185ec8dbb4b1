package com.mobile.whitelabel.presentation.main.features.gallery.item

import android.os.Bundle

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.EmptyViewModel
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentMediaItemBinding
import com.mobile.whitelabel.enums.FileTypes

import app.tasks.dispatch.d0_2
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
            youtubePlayers.forEach { player -> player.a() }
            exoPlayers.forEach { exo -> (exo as d0_2).H1() }
            youtubePlayers = ArrayList()
            exoPlayers = ArrayList()
        }
        pagerAdapter = null
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        pagerAdapter =
            GalleryPagerAdapter(
                args.mediaItems.filter { it.type == FileTypes.VIDEO || it.type == FileTypes.IMAGE },
                viewLifecycleOwner.lifecycle
            )

        requireBinding().viewPager.adapter = pagerAdapter
        var currentPage = args.currentPage
        requireBinding().viewPager.setCurrentItem(currentPage)
        requireBinding().viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                pagerAdapter?.apply {
                    // This acts on the players at index position minus one. On the first page the
                    // index is -1, so getOrNull returns null and nothing is called.
                    youtubePlayers.getOrNull(currentPage - 1)?.a()
                    exoPlayers.getOrNull(currentPage - 1)?.pause()
                }
            }
        })
        click(requireBinding().close, 300L) {
            findNavController().navigateUp()
        }
    }
}
