/*
 * Shows the tenant's applications as a paged list with swipe-to-refresh, a shimmer while the view
 * model reports loading, and a dialog on error. Paging data is collected in the view's lifecycle
 * scope into ApplicationListAdapter, whose load states drive the refresh spinner, the footer and
 * the switch between the list and the empty state. Pulling to refresh asks the adapter to reload
 * from the start.
 */
package com.mobile.whitelabel.presentation.main.applications

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.applications.ApplicationListAdapter
import applications2.ApplicationsCallback
import applications2.ApplicationsViewModel
import applications2.collectPagedApplications
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.databinding.FragmentApplicationsBinding
import com.tenantcloud.tenant.R
import kotlinx.coroutines.launch
import loadstate.PagingLoadStateAdapter
import androidx.core.view.isInvisible

class ApplicationsFragment : BaseFragment<FragmentApplicationsBinding, ApplicationsViewModel>(ApplicationsViewModel::class) {
    /**
     * Created on first access, which needs the view model to exist; LazyThreadSafetyMode.NONE
     * skips synchronization on that first access.
     */
    private val adapterDelegate by lazy(LazyThreadSafetyMode.NONE) { ApplicationListAdapter(requireViewModel().dateUtil, ApplicationsCallback(this, 3)) }

    val applicationsAdapter: ApplicationListAdapter get() = adapterDelegate

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().swipeToRefresh.setColorSchemeResources(R.color.color_primary)

        // The empty-state button opens the search.
        requireBinding().emptyState.setOnBtnClickListener { ApplicationsCallback(this, 2)(it) }

        // Launched in the view's lifecycle scope, so collection stops when the view is destroyed
        // and starts again with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            collectPagedApplications()
        }

        val footerAdapter = PagingLoadStateAdapter()
        // On every load-state change the footer also receives the refresh state, in addition to
        // what withLoadStateHeaderAndFooter assigns to it.
        applicationsAdapter.addLoadStateListener {
            footerAdapter.loadState = it.refresh
        }

        requireBinding().applicationList.adapter = applicationsAdapter.withLoadStateHeaderAndFooter(
            PagingLoadStateAdapter(),
            footerAdapter
        )

        collectFlowSafely {
            applicationsAdapter.loadStateFlow.collect {
                // The spinner follows only the refresh state, so loading further pages never shows
                // it.
                requireBinding().swipeToRefresh.isRefreshing = it.refresh is LoadState.Loading
            }
        }

        requireBinding().swipeToRefresh.setOnRefreshListener {
            applicationsAdapter.refresh()
        }

        requireViewModel().applicationObservable.loading.observe(viewLifecycleOwner) {
            it?.let {
                // Any non-null value is cast to Boolean; true shows the shimmer and false removes
                // it from the layout.
                requireBinding().shimmerFrameLayout.visibility = if (it as Boolean) View.VISIBLE else View.GONE
            }
        }

        requireViewModel().applicationObservable.error.observe(viewLifecycleOwner) {
            it?.let {
                // Any non-null error shows the dialog; the error's content is not used.
                showDialog()
            }
        }

        collectFlowSafely {
            applicationsAdapter.loadStateFlow.collect {
                // The check waits for refresh to finish. With 0 items, the list is hidden and the
                // empty state shown; with 5 items, the list is shown and the empty state becomes
                // invisible but keeps its space.
                if (it.refresh is LoadState.NotLoading) {
                    requireBinding().applicationList.isVisible = applicationsAdapter.itemCount != 0
                    requireBinding().emptyState.isInvisible = applicationsAdapter.itemCount != 0
                }
            }
        }
    }
}
