/*
 * Searches property board posts. On open it shows the keyboard and runs a first search. After
 * that, each paused text change and each adapter load state goes to SearchSydeTixObserver, with
 * case 1 for keywords and case 0 for load states. Results page into an adapter whose taps open the
 * post, and both cancel and back pop this screen.
 */
package com.mobile.whitelabel.presentation.main.more.pb.search

import org.koin.android.ext.android.get
import sydetix.ActionViewDestination
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import app.messages.boardchat.SydeTixChatAdapter
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.showKeyboard
import com.mobile.whitelabel.base.extension.textChanges
import com.mobile.whitelabel.databinding.FragmentSearchSydeTixBinding
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.sydetix.search.SearchSydeTixObserver
import app.sydetix.search.SearchSydeTixViewModel

class SearchSydeTixFragment :
  BaseFragment<FragmentSearchSydeTixBinding, SearchSydeTixViewModel>(
    SearchSydeTixViewModel::class
  ) {
  internal val adapter by lazy(LazyThreadSafetyMode.NONE) {
    SydeTixChatAdapter(get(), onClick = { board ->
      findNavController().navigate(
        ActionViewDestination(board.title, board.id)
      )
    })
  }

  override fun onViewReady(bundle: Bundle?) {
    showKeyboard(requireBinding().searchInput)
    runSearch(" ")
    // debounce waits until the text has been unchanged for 300 ms, so quick typing yields one
    // search; collection stops with the view's lifecycle scope.
    requireBinding().searchInput.textChanges().debounce(300L)
      .onEach { keyword -> SearchSydeTixObserver(this@SearchSydeTixFragment, 1)(keyword.toString()) }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    requireBinding().recyclerView.adapter = adapter
    collectFlowSafely {
      adapter.loadStateFlow.collect { loadStates ->
        SearchSydeTixObserver(this@SearchSydeTixFragment, 0)(loadStates)
        if (loadStates.refresh is LoadState.NotLoading) {
          stopProgress()
        }
      }
    }
    click(requireBinding().cancel, 300L) { findNavController().popBackStack() }
    // Because it is tied to viewLifecycleOwner, the callback is removed when the view is
    // destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
      findNavController().popBackStack()
    }
  }

  internal fun runSearch(keyword: String) {
    // Each call starts one more collection that submits the pages for this keyword into the same
    // adapter.
    requireBinding().recyclerView.isVisible = true
    collectFlowSafely(Lifecycle.State.STARTED) {
      requireViewModel().pbBoardList(keyword).collect {
        adapter.submitData(it)
      }
    }
  }
}
