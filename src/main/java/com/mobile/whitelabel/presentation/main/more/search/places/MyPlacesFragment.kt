/*
 * Shows the signed-in user's favorite listings, with shimmer, progress, empty and signed-out
 * states, and lets the user open a listing or unmark it. The token flow chooses between the
 * sign-in state and a forced favorites load. favoriteListResult then fills the adapter,
 * removeFavoriteResult drops an unmarked listing, and observeFavorites trims the list to listings
 * that are still marked. The adapter's list is shared by all three observers, and each one swaps
 * in a whole new list. Errors pass through handle with the activity and then go to the dialog.
 */
package com.mobile.whitelabel.presentation.main.more.search.places

import android.os.Bundle
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.gone
import com.mobile.whitelabel.base.extension.invisible
import com.mobile.whitelabel.base.extension.show
import com.mobile.whitelabel.databinding.FragmentMyPlacesBinding
import com.tenantcloud.tenant.R
import ui.listing.favorites.ListingAdapter
import app.places.MyPlacesViewModel
import android.widget.TextView
import com.mobile.whitelabel.models.details.ListingItem
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.details.DetailsActivity
import android.content.Intent
import androidx.core.os.bundleOf

class MyPlacesFragment : BaseFragment<FragmentMyPlacesBinding, MyPlacesViewModel>(MyPlacesViewModel::class) {

    private val binding get() = requireBinding()

    private val viewModel get() = requireViewModel()

    /**
     * Built once, on first use. Item taps call listingClick below, and favorite taps pass both the
     * listing id and the favorite id to onFavoriteClick.
     */
    private val adapter: ListingAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ListingAdapter(
            onItemClick = { viewModel.listingClick(it) },
            onFavoriteClick = { listingId, favoriteId -> viewModel.onFavoriteClick(listingId, favoriteId) }
        )
    }

    /**
     * Runs once per view. Every observer is tied to viewLifecycleOwner, so all of them stop when
     * the view is destroyed.
     */
    override fun onViewReady(savedInstanceState: Bundle?) = with(binding) {
        listResult.adapter = adapter
        swipeToRefresh.setColorSchemeResources(R.color.color_primary)
        toolbar.title.invisible()
        click(toolbar.buttonBack) { requireActivity().finish() }
        myPlacesEmptyState.setOnBtnClickListener {
            viewModel.goToSearch()
        }
        myPlacesNoAuthState.setOnBtnClickListener {
            viewModel.goToLogin()
        }
        // A null or empty token shows the sign-in state; a non-empty token calls showEmptyState,
        // which shows the shimmer and reloads favorites.
        viewModel.dataStore.tokenFlow.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                hideContent()
                myPlacesNoAuthState.show()
            } else {
                showEmptyState()
            }
        }
        // Pull-to-refresh forces the same load as showEmptyState. isRefreshing is cleared only in
        // the Success and Error branches of favoriteListResult.
        swipeToRefresh.setOnRefreshListener {
            viewModel.favorites.loadFavorites(true)
        }
        viewModel.favorites.favoriteListResult.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> {
                    // Only a loading result with showProgress set clears the screen; without it,
                    // the current list stays visible.
                    if (it.showProgress) {
                        hideContent()
                        status.showProgress()
                    }
                }

                is Result.Success -> it.data.apply {
                    swipeToRefresh.isRefreshing = false
                    shimmerFrameLayout.gone()
                    status.invisible()
                    swipeToRefresh.show()
                    listResult.show()
                    // The whole list is replaced. An empty result also shows the empty state, but
                    // the emptied list view stays shown.
                    adapter.swap(this)
                    if (this.isEmpty()) {
                        myPlacesEmptyState.show()
                    }
                }

                is Result.Error -> it.exception.handle((requireActivity())).also {
                    swipeToRefresh.isRefreshing = false
                    shimmerFrameLayout.gone()
                    viewModel.handleErrorEvent(it)
                }
            }
        }
        viewModel.favorites.removeFavoriteResult.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Loading -> {
                    // Unlike the list load, a removal shows the status line without hiding any
                    // content.
                    if (it.showProgress) {
                        status.showProgress()
                    }
                }

                is Result.Success -> it.data.apply {
                    status.invisible()
                    // The unmarked listing (the success holds its id) leaves the list.
                    adapter.swap(adapter.currentItems.filter { item -> (item as ListingItem).listingId != this })
                }

                is Result.Error -> it.exception.handle(requireActivity()).also {
                    viewModel.handleErrorEvent(it)
                }
            }
        }
        // An empty favorites list clears the adapter. A non-empty one keeps only the current items
        // whose listingId is still among the favorites, so this observer can remove items but
        // never add them. Example: items 1, 2, 3 and favorites 1, 3 leave items 1 and 3.
        viewModel.favorites.observeFavorites().observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                adapter.swap(emptyList())
                myPlacesEmptyState.show()
            } else {
                myPlacesEmptyState.invisible()
                adapter.swap(adapter.currentItems.filter { item -> (item as ListingItem).listingId in it.map { favorite -> favorite.listingId } })
            }
        }
    }

    /**
     * The shimmer shown here stays until the load succeeds or fails.
     */
    private fun showEmptyState() {
        binding.shimmerFrameLayout.show()
        viewModel.favorites.loadFavorites(true)
    }

    /**
     * Hides all the content states, leaving none shown; each caller then shows the one it needs.
     */
    private fun hideContent() = with(binding) {
        myPlacesEmptyState.gone()
        swipeToRefresh.gone()
        listResult.gone()
        myPlacesNoAuthState.gone()
        status.gone()
    }

    /** Opens the listing's details. */
    private fun MyPlacesViewModel.listingClick(item: ListingItem) {
        // The view model receiver is not used here; the fragment builds the intent and passes the
        // id under the key listingId.
        startActivity(Intent(requireActivity(), DetailsActivity::class.java).putExtras(bundleOf("listingId" to item.listingId)))
    }

    /** The empty state's button: back to the search this screen was opened from. */
    private fun MyPlacesViewModel.goToSearch() {
        requireActivity().finish()
    }

    /** The signed-out state's button: the sign-in screen. */
    private fun MyPlacesViewModel.goToLogin() {
        navigateToAuthScreen()
    }

    /** A failed request: its message in the error dialog. */
    private fun MyPlacesViewModel.handleErrorEvent(error: ErrorResponse) {
        showDialog(error)
    }

    /** The status line shown while a request runs. */
    private fun TextView.showProgress() = show()
}
