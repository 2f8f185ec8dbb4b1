/*
 * Shows a list of media items passed in as navigation arguments, with a divider between rows. A
 * tapped item goes to the shared `DetailsViewModel`, which answers through `galleryItemEvent` with
 * navigation directions that this fragment then follows.
 */
package com.mobile.whitelabel.presentation.main.features.gallery

import android.os.Bundle

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentDetailGalleryBinding
import com.tenantcloud.tenant.R

import app.adapter.MultiTypeAdapter
import details.DetailsViewModel
import app.gallery.GalleryFragmentArgs

class GalleryFragment : BaseFragment<FragmentDetailGalleryBinding, DetailsViewModel>(DetailsViewModel::class) {

    private val args by navArgs<GalleryFragmentArgs>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().topToolbar.setNavigationIcon(R.drawable.ic_back_union_colored)
        requireBinding().topToolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
        // The arguments are stored on the view model before the adapter is filled from it.
        requireViewModel().mediaItems = args.mediaItems
        val adapter = MultiTypeAdapter { item ->
            requireViewModel().onItemClick(item)
        }
        adapter.addItems(requireViewModel().mediaItems)

        requireBinding().mediaList.adapter = adapter
        requireViewModel().galleryItemEvent.observe(viewLifecycleOwner) { directions ->
            directions ?: return@observe
            // The event is cleared before navigating, so an observer that attaches again later
            // does not repeat the navigation. Null values are skipped by the line above.
            requireViewModel().galleryItemEvent.value = null
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(directions)
        }

        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            requireContext().getDrawable(R.drawable.divider_recycler)?.let { drawable ->
                setDrawable(drawable)
            }
            requireBinding().mediaList.addItemDecoration(this)
        }
    }
}
