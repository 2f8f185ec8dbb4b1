/*
 * Shows the home search screen's recently viewed listings and links the find and search screens.
 * Three card delegates are combined into one RecentViewedAdapter. The view model's state stream is
 * handed to a HomeSearchStateCollector. Favorite add and remove results flow back into the adapter
 * through onRemoveResult. The find and search activities are chained through two result launchers,
 * each opening the other when it returns RESULT_OK.
 */
package com.mobile.whitelabel.presentation.main.home.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentHomeSearchBinding
import com.mobile.whitelabel.models.Res
import com.tenantcloud.tenant.R
import components.FragmentComponent
import kotlinx.coroutines.launch
import datastore.AppDataStore
import app.search.HomeSearchViewModel
import kotlin.Pair
import kotlinx.coroutines.flow.collectLatest
import recentviewed.RecentViewedAdapter
import recentviewed.bigCardListingDelegate
import recentviewed.siblingListingDelegate
import recentviewed.smallCardListingDelegate
import app.ui.sync.ScrollSyncUtils
import app.search.HomeSearchCallback
import app.search.HomeSearchCoroutine
import app.home.sections.HomeSearchStateCollector
import com.mobile.whitelabel.presentation.main.features.find.FindActivity
import com.mobile.whitelabel.presentation.main.more.search.SearchActivity

class HomeSearchFragment : BaseFragment<FragmentHomeSearchBinding, HomeSearchViewModel>(HomeSearchViewModel::class) {
    /**
     * Assigned in onViewReady before the favorite observers are registered, so onRemoveResult
     * always finds it set.
     */
    lateinit var recentViewAdapter: RecentViewedAdapter
    val fragmentComponent = FragmentComponent(this)

    /** The find screen: a place picked there (RESULT_OK) opens the search on it. */
    val findLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) searchLauncher.launch(Intent(requireContext(), SearchActivity::class.java))
    }

    /** The search screen: its find button hands RESULT_OK back, and the find screen opens. */
    val searchLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) findLauncher.launch(Intent(requireContext(), FindActivity::class.java))
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if dataStore is not an AppDataStore. Without a token,
        // the header keeps whatever text the layout gives it.
        if ((requireViewModel().dataStore as AppDataStore).hasToken()) {
            requireBinding().recentView.recentViewedHeader.setText(getString(R.string.recently_viewed_listing))
        }

        // All three delegates route item clicks to the same HomeSearchCallback, so each card type
        // behaves alike.
        val siblingsAdapter = siblingListingDelegate(
            unFavorite = { requireViewModel().onFavoriteBtnClick(it) },
            onItemClick = { HomeSearchCallback(this, 5)(it.listingId) },
        )

        val bigCardsAdapter = bigCardListingDelegate(
            favorite = { requireViewModel().onFavoriteBtnClick(it) },
            onItemClick = { HomeSearchCallback(this, 5)(it.listingId) },
        )

        val smallCardAdapter = smallCardListingDelegate(
            onItemClick = { HomeSearchCallback(this, 5)(it.listingId) },
        )
        // The trailing lambda launches HomeSearchCoroutine kind 1 in the view lifecycle scope, so
        // it is cancelled when the view is destroyed.
        recentViewAdapter = RecentViewedAdapter(
            siblingsAdapter,
            bigCardsAdapter,
            smallCardAdapter,
        ) {
            viewLifecycleOwner.lifecycleScope.launch { HomeSearchCoroutine(this@HomeSearchFragment, 1).run() }
        }
        ScrollSyncUtils.attachGravitySnap(requireBinding().recentView.recentViewedRecyclerView, recentViewAdapter, Gravity.CENTER)

        // collectLatest cancels the handling of an earlier state once a newer one arrives, and
        // each state gets its own HomeSearchStateCollector.
        viewLifecycleOwner.lifecycleScope.launch {
            requireViewModel().state.collectLatest {
                HomeSearchStateCollector(this@HomeSearchFragment, 14).emit(it)
            }
        }
        // The add and remove results both go through onRemoveResult, and the view lifecycle owner
        // drops both observers with the view.
        requireViewModel().favoriteHelper.addFavoriteResult.observe(viewLifecycleOwner) {
            onRemoveResult(it)
        }
        requireViewModel().favoriteHelper.removeFavoriteResult.observe(viewLifecycleOwner) {
            onRemoveResult(it)
        }
    }

    /**
     * Only an error result changes the list. For example, (Res.ERROR, 3) passes 3 to removeItem,
     * while a success leaves the adapter untouched. The second value must be a Number, or the cast
     * throws.
     */
    fun onRemoveResult(pair: Pair<*, *>) {
        if (pair.first is Res.ERROR<*>) {
            recentViewAdapter.removeItem((pair.second as Number).toInt())
        }
    }
}
