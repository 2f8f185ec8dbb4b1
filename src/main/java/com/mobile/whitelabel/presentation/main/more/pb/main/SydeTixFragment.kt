/*
 * Shows the paged list of property board posts. SydeTixLoadCollector fills the adapter. Its load
 * states, page updates and item insertions all lead to updateViewState, which switches between the
 * empty placeholder and the list with its search bar. Pull to refresh reloads the adapter, a
 * tapped post opens its view screen and the search box opens search. The two adapter callbacks
 * added in onViewReady are removed in onDestroyView.
 */
package com.mobile.whitelabel.presentation.main.more.pb.main

import org.koin.android.ext.android.get
import sydetix.ActionViewDestination
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.messages.boardchat.SydeTixChatAdapter
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentSydeTixBinding
import com.tenantcloud.tenant.R
import sydetix.SydeTixViewModel
import sydetix.SydeTixLoadCollector

class SydeTixFragment :
  BaseFragment<FragmentSydeTixBinding, SydeTixViewModel>(SydeTixViewModel::class) {
  /**
   * Built once per fragment instance on first use, so it can outlive the fragment's view.
   */
  val adapter: SydeTixChatAdapter by lazy(LazyThreadSafetyMode.NONE) {
    SydeTixChatAdapter(
      get(),
      onClick = { board ->
        findNavController().navigate(
          ActionViewDestination(board.title, board.id)
        )
      }
    )
  }

  private val pagesUpdatedListener: () -> Unit = {
    updateViewState()
    stopProgress()
  }

  /**
   * Recomputes the view state when items arrive, since an insert into an empty list ends the empty
   * state.
   */
  private val itemInsertObserver = object : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
      updateViewState()
    }
  }

  override fun onViewReady(bundle: Bundle?) {
    requireBinding().toolbar.title.text = getString(R.string.label_property_board)
    click(requireBinding().toolbar.buttonBack, 300L) { requireActivity().finish() }
    requireBinding().swipeToRefresh.setOnRefreshListener {
      adapter.refresh()
    }
    requireBinding().searchHolder.setOnClickListener {
      findNavController().navigate(R.id.action_syde_tix_to_search)
    }
    adapter.addOnPagesUpdatedListener(pagesUpdatedListener)
    adapter.registerAdapterDataObserver(itemInsertObserver)
    requireBinding().swipeToRefresh.setColorSchemeResources(R.color.color_primary)
    // Loads the board and shows its pages (SydeTixLoadCollector hands them to the adapter).
    collectFlowSafely { SydeTixLoadCollector(this@SydeTixFragment)() }

    collectFlowSafely {
      adapter.loadStateFlow.collect { loadStates ->
        when (loadStates.refresh) {
          is LoadState.Loading -> {
            // The progress overlay shows only while the list is still empty; a refresh over
            // existing items shows none.
            if (adapter.itemCount == 0) {
              startProgress()
            }
          }
          is LoadState.NotLoading -> {
            requireBinding().swipeToRefresh.isRefreshing = false
            updateViewState()
            stopProgress()
          }
          is LoadState.Error -> {
            // An error ends the refresh just like a finished load, leaving the placeholder up if
            // nothing was loaded.
            requireBinding().swipeToRefresh.isRefreshing = false
            updateViewState()
            stopProgress()
          }
        }
      }
    }
  }

  override fun onDestroyView() {
    // The adapter lives with the fragment, not the view, so both callbacks are removed before the
    // view and its binding go away.
    adapter.removeOnPagesUpdatedListener(pagesUpdatedListener)
    adapter.unregisterAdapterDataObserver(itemInsertObserver)
    super.onDestroyView()
  }

  /**
   * Both branches hide the shimmer and stop progress; swipeToRefresh is made visible only in the
   * non-empty branch and is not hidden in the empty one.
   */
  fun updateViewState() {
    requireBinding().run {
      if (adapter.itemCount == 0) {
        placeholder.isVisible = true
        shimmerFrameLayout.isGone = true
        searchHolder.isGone = true
      } else {
        placeholder.isGone = true
        shimmerFrameLayout.isGone = true
        searchHolder.isVisible = true
        swipeToRefresh.isVisible = true
      }
    }
    stopProgress()
  }
}
