/*
 * Shows the tenant's leases as a paged list with pull-to-refresh, a shimmer placeholder and an
 * empty state. Loading starts only when the view model emits FetchLeases or the rent tab's offline
 * retry posts its result: both call fetchLeases, which feeds the view model's PagingData flow into
 * the adapter. The view model's state then picks which of the list, the empty state and the
 * shimmer is visible.
 */
package com.mobile.whitelabel.presentation.main.rent.leases

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentLeasesBinding
import com.tenantcloud.tenant.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import leaseadapter.LeasesPagingAdapter
import leaselist.LeaseListEvent
import leaselist.LeasesListState
import leases.list.LeasesLambda
import leases.list.LeasesListViewModel
import leases.list.collectLoadStates
import loadstate.PagingLoadStateAdapter

class LeasesFragment :
    BaseFragment<FragmentLeasesBinding, LeasesListViewModel>(LeasesListViewModel::class) {

    /**
     * Kept for the whole fragment, so each fetch or swipe refresh replaces the content of the same
     * adapter; the lazy is unsynchronized, so it must be first touched on the main thread.
     */
    val pagingAdapter by lazy(LazyThreadSafetyMode.NONE) { LeasesPagingAdapter(this) }

    /**
     * The running collection of fetchLeases, kept so the next call can cancel it.
     */
    private var fetchJob: Job? = null

    override fun onViewReady(savedInstanceState: Bundle?) {

        requireBinding().swipeToRefresh.setColorSchemeResources(R.color.color_primary)
        // The shimmer shows from the start until onState first reports a state that is initialized
        // and not loading.
        requireBinding().shimmerFrameLayout.isVisible = true

        // With no leases, the empty state's button opens the search (LeasesLambda kind 0).
        requireBinding().emptyState.setOnBtnClickListener { LeasesLambda(this, 0)(it) }

        collectFlowSafely {
            requireViewModel().events.collect { onEvent(it) }
        }

        val loadStateAdapter = PagingLoadStateAdapter()
        // The footer adapter receives the append state, so a loading or error row appears below
        // the list while the next page loads.
        pagingAdapter.addLoadStateListener {
            loadStateAdapter.loadState = it.append
        }
        requireBinding().leasesList.adapter = pagingAdapter.withLoadStateHeaderAndFooter(
            header = PagingLoadStateAdapter(),
            footer = loadStateAdapter
        )

        // The list's load states show the list or the empty state, and a failed load the rent tab's
        // offline state (SuspendBranchLambda kind 3).
        collectFlowSafely { collectLoadStates() }

        collectFlowSafely {
            // flowWithLifecycle stops this collection while the fragment is below STARTED and
            // restarts it on return.
            requireViewModel().state.flowWithLifecycle(lifecycle).collect { onState(it) }
        }

        // refresh reloads the adapter's current data and does not call fetchLeases.
        requireBinding().swipeToRefresh.setOnRefreshListener { pagingAdapter.refresh() }

        // The key is tied to viewLifecycleOwner, so it stops firing once the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "rent_offline_click_key",
            viewLifecycleOwner
        ) { _, _ ->
            fetchLeases()
        }
    }

    private fun onEvent(event: LeaseListEvent) {
        when (event) {
            LeaseListEvent.FetchLeases -> fetchLeases()
        }
    }

    /**
     * A state that is not yet initialized is ignored. A null state hides the list, the empty state
     * and the shimmer. For example, isLoading true with refreshedOnce false shows the shimmer.
     * After one refresh the shimmer stays hidden even while loading.
     */
    private fun onState(leasesState: LeasesListState?) {
        if (leasesState?.isInitialized == false) return
        requireBinding().emptyState.isVisible = leasesState?.hasLeases == false
        requireBinding().leasesList.isVisible = leasesState?.hasLeases == true
        requireBinding().shimmerFrameLayout.isVisible =
            leasesState?.isLoading == true && leasesState.refreshedOnce.not()
    }

    private fun fetchLeases() {
        // Each call replaces the previous collection. collectLatest drops a PagingData that is still being
        // submitted once a newer one arrives.
        fetchJob?.cancel()
        fetchJob = lifecycleScope.launch {
            requireViewModel().fetchLeases().collectLatest {
                pagingAdapter.submitData(it)
            }
        }
    }

}
