package com.mobile.whitelabel.presentation.main.more.mr.list

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.flow.collectLatest

import listadapters.MaintenanceRequestsAdapter
import loadstate.PagingLoadStateAdapter as LoadingStateAdapter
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
     * The adapter belongs to the fragment, not the view, so it keeps its paged data across view
     * recreation. Unsynchronized lazy is enough because it is only touched from UI callbacks.
     */
    val adapter: MaintenanceRequestsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MaintenanceRequestsAdapter {

        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Hidden until updateVisibility decides from the item count.
        requireBinding().toolbar.option.isVisible = false
        requireBinding().toolbar.option.text = getString(R.string.add)
        requireBinding().toolbar.title.text = getString(R.string.label_maintenance_requests)
        click(requireBinding().toolbar.buttonBack, 300L) { findNavController().popBackStack() }
        requireBinding().mrPlaceholder.setOnBtnClickListener {

        }
        click(requireBinding().toolbar.option, 300L) {

        }
        requireBinding().swipeToRefresh.setOnRefreshListener {
            adapter.refresh()
        }
        adapter.addOnPagesUpdatedListener {
            updateVisibility()
        }
        // In-place item changes also re-run updateVisibility, not only page updates.
        adapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    updateVisibility()
                }
            },
        )

        // Load again unless a result that has not been handled yet is already there
        if (requireViewModel().activeLeasesResult.value?.hasBeenHandled == null ||
            requireViewModel().activeLeasesResult.value?.hasBeenHandled == false
        ) {
            startProgress()
            requireViewModel().loadActiveLeases()
        } else {
            handleResponse(requireViewModel().activeLeasesResult.value)
        }

        requireBinding().swipeToRefresh.setColorSchemeResources(R.color.color_primary)
        requireViewModel().requestsResult.observe(this) {
            handleResponse(it)
        }
        requireViewModel().activeLeasesResult.observe(this) {
            handleResponse(it)
        }
    }

    /**
     * An empty list shows the placeholder and hides the add option. A non-empty list shows the
     * list, and the add option only while refreshing. Both paths hide the offline view and stop
     * progress.
     */
    fun updateVisibility() {
        requireBinding().offline.isVisible = false
        if (adapter.itemCount == 0) {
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
        stopProgress()
    }

    /**
     * Any response other than SUCCESS, including null, is ignored.
     */
    fun handleResponse(response: Res<*>?) {
        if (response is Res.SUCCESS<*>) {
            collectFlowSafely {
                adapter.loadStateFlow.collectLatest {
                }
            }

            // The adapter is attached only once a SUCCESS arrives, wrapped with a loading-state
            // footer.
            requireBinding().recyclerView.adapter = adapter.withLoadStateFooter(LoadingStateAdapter())

            collectFlowSafely {
                adapter.loadingTypesFlow.collectLatest { loadingTypes ->
                }
            }
        }
    }
}
