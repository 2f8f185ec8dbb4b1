package com.mobile.whitelabel.presentation.main.home.search

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentHomeSearchBinding
import com.mobile.whitelabel.models.Res
import com.tenantcloud.tenant.R
import components.FragmentComponent
import coroutines.CoroutineLauncher
import datastore.AppDataStore
import app.search.HomeSearchViewModel
import kotlin.Pair
import kotlinx.coroutines.flow.collectLatest
import recentviewed.RecentViewedAdapter
import recentviewed.bigCardListingDelegate
import recentviewed.siblingListingDelegate
import recentviewed.smallCardListingDelegate
import recycler.attachGravitySnap

class HomeSearchFragment : BaseFragment<FragmentHomeSearchBinding, HomeSearchViewModel>(HomeSearchViewModel::class) {
    /**
     * Assigned in onViewReady; onRemoveResult fails if a result arrives before that.
     */
    lateinit var recentViewAdapter: RecentViewedAdapter
    val fragmentComponent = FragmentComponent(this)

    override fun onViewReady(savedInstanceState: Bundle?) {
        // This assumes the data store is an AppDataStore and throws otherwise. Without a token,
        // the title keeps its layout default.
        if ((requireViewModel().dataStore as AppDataStore).hasToken()) {
            requireBinding().recentView.recentViewedHeader.setText(getString(R.string.recently_viewed_listing))
        }

        // All three delegates route item clicks to the same onResultClick, so each card type
        // behaves alike.
        val siblingsAdapter = siblingListingDelegate(
            unFavorite = { requireViewModel().onFavoriteBtnClick(it) },
            onItemClick = { requireViewModel().onResultClick(it) },
        )

        val bigCardsAdapter = bigCardListingDelegate(
            favorite = { requireViewModel().onFavoriteBtnClick(it) },
            onItemClick = { requireViewModel().onResultClick(it) },
        )

        val smallCardAdapter = smallCardListingDelegate(
            onItemClick = { requireViewModel().onResultClick(it) },
        )
        recentViewAdapter = RecentViewedAdapter(
            siblingsAdapter,
            bigCardsAdapter,
            smallCardAdapter,
        ) {
            requireViewModel().onListingSelected(it)
        }
        requireBinding().recentView.recentViewedRecyclerView.attachGravitySnap(recentViewAdapter, 17)

        // collectLatest drops work on an older state when a newer one arrives. The view lifecycle
        // scope stops collection once the view is destroyed.
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
            requireViewModel().state.collectLatest {
                recentViewAdapter.submitList(it.data)
            }
        }
        requireViewModel().favoriteHelper.favoriteResult.observe(viewLifecycleOwner) {
            onRemoveResult(it)
        }
        requireViewModel().favoriteHelper.unfavoriteResult.observe(viewLifecycleOwner) {
            onRemoveResult(it)
        }
    }

    /**
     * A failed favorite or unfavorite removes the item at the position in pair.second, which must
     * be a Number. Successful results are ignored.
     */
    fun onRemoveResult(pair: Pair<*, *>) {
        if (pair.first is Res.ERROR) {
            recentViewAdapter.removeItem((pair.second as Number).toInt())
        }
    }
}
