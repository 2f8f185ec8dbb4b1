/*
 * Shows the tenant's maintenance requests as a paged list. The active leases load first, and only
 * a successful lease result makes handleResponse start the two data collectors and put mrAdapter,
 * wrapped with a load-state footer, on the RecyclerView. Page updates and item range changes on
 * the adapter drive updateVisibility, which picks between the placeholder and the list and ends
 * the progress. The pages listener and data observer are added in onViewReady and removed in
 * onDestroyView, because the adapter belongs to the fragment and lives past each view.
 */
package com.mobile.whitelabel.presentation.main.more.mr.list

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.flow.collectLatest

import app.clicklisteners.MaintenanceRequestAdapter
import app.navigation.request.ListDataCollector
import app.navigation.request.ListFragmentAction
import app.navigation.request.ListFragmentCallback
import loadstate.PagingLoadStateAdapter
import app.navigation.request.MaintenanceRequestsViewModel

import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentMaintenanceRequestListBinding
import com.mobile.whitelabel.models.Res
import com.tenantcloud.tenant.R

class ListMaintenanceRequestsFragment :
    BaseFragment<FragmentMaintenanceRequestListBinding, MaintenanceRequestsViewModel>(
        MaintenanceRequestsViewModel::class
    ) {

    /**
     * Created once per fragment instance on first use; LazyThreadSafetyMode.NONE skips locking, so
     * it should only be touched from the main thread.
     */
    val mrAdapter: MaintenanceRequestAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // ListFragmentAction kind 2 builds it: a tap opens the request, a swipe action cancels or
        // deletes it.
        ListFragmentAction(this, 2)() as MaintenanceRequestAdapter
    }

    /**
     * Kept in a field so onDestroyView can remove this exact instance; a new lambda there would
     * not match the one registered.
     */
    private val pagesUpdatedListener: () -> Unit = {
        ListFragmentAction(this, 1)()
    }

    /**
     * Only onItemRangeChanged is overridden, so inserts and removals on their own do not reach
     * updateVisibility through this observer.
     */
    private val itemChangeObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            updateVisibility()
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The add option stays hidden until updateVisibility decides from the loaded items.
        requireBinding().toolbar.option.isVisible = false
        requireBinding().toolbar.option.text = getString(R.string.add)
        requireBinding().toolbar.title.text = getString(R.string.label_maintenance_requests)
        click(requireBinding().toolbar.backButton, 300L) { findNavController().popBackStack() }
        // Both the placeholder's button and the add option open the new request form.
        requireBinding().mrPlaceholder.setOnBtnClickListener { ListFragmentAction(this, 0)() }
        requireBinding().toolbar.option.setOnClickListener { ListFragmentCallback(this, 4)(it) }
        // A pull reloads the leases and the pages (ListFragmentAction kind 4).
        requireBinding().swipeToRefresh.setOnRefreshListener {
            ListFragmentAction(this, 4)()
        }
        mrAdapter.addOnPagesUpdatedListener(pagesUpdatedListener)
        mrAdapter.registerAdapterDataObserver(itemChangeObserver)

        // Load again unless a result that has not been handled yet is already there
        if (requireViewModel().activeLeasesResult.value?.hasBeenHandled == null ||
            requireViewModel().activeLeasesResult.value?.hasBeenHandled == false
        ) {
            // A null value (nothing loaded yet) or one with hasBeenHandled false starts progress
            // and a fresh lease load; a handled value is passed straight to handleResponse with no
            // new request.
            startProgress()
            requireViewModel().loadActiveLeases()
        } else {
            handleResponse(requireViewModel().activeLeasesResult.value)
        }

        requireBinding().swipeToRefresh.setColorSchemeResources(R.color.color_primary)
        // A cancel or delete from the list stops progress and shows its error (callback kind 0);
        // the loaded leases attach the list (kind 1).
        requireViewModel().requestsResult.observe(viewLifecycleOwner) {
            ListFragmentCallback(this, 0)(it)
        }
        requireViewModel().activeLeasesResult.observe(viewLifecycleOwner) {
            ListFragmentCallback(this, 1)(it)
        }
    }

    override fun onDestroyView() {
        // Removes the same listener and observer instances added in onViewReady, so a recreated
        // view does not register them twice.
        mrAdapter.removeOnPagesUpdatedListener(pagesUpdatedListener)
        mrAdapter.unregisterAdapterDataObserver(itemChangeObserver)
        super.onDestroyView()
    }

    /**
     * Works from mrAdapter.itemCount, not the RecyclerView's adapter, so the footer row is never
     * counted. For example, with 0 items and refreshing false the placeholder shows with its
     * button gone and the add option hidden; with 5 items and refreshing true the list and the add
     * option both show.
     */
    fun updateVisibility() {
        requireBinding().offline.isVisible = false
        if (mrAdapter.itemCount == 0) {
            requireBinding().mrPlaceholder.isVisible = true
            requireBinding().toolbar.option.isVisible = false
            requireBinding().mrPlaceholder.setButtonVisibility(
                if (requireViewModel().refreshing) View.VISIBLE else View.GONE,
            )
        } else {
            requireBinding().mrPlaceholder.isVisible = false
            requireBinding().toolbar.option.isVisible = requireViewModel().refreshing
            requireBinding().recyclerView.isVisible = true
        }
        // Runs on both branches, so every visibility update also ends any progress started by the
        // load or the refresh.
        stopProgress()
    }

    /**
     * Only Res.SUCCESS does anything; null or any other result leaves the list untouched.
     * Collector 0 starts before the adapter is attached and collector 1 after it.
     */
    fun handleResponse(response: Res<*>?) {
        if (response is Res.SUCCESS<*>) {
            collectFlowSafely(collect = ListDataCollector(this, 0))

            requireBinding().recyclerView.adapter = mrAdapter.withLoadStateFooter(PagingLoadStateAdapter())

            collectFlowSafely(collect = ListDataCollector(this, 1))
        }
    }
}
