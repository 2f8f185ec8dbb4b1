/*
 * Runs a chat search screen opened from a channel list. Typed text is debounced and passed to the
 * view model, whose paged results fill the chat adapter, while the adapter's load states drive the
 * screen and the scroll position. A navigation argument says whether the search covers maintenance
 * requests, which picks both the input hint and the tab value returned. Leaving through cancel or
 * back sets a fragment result with that tab before navigating up, and choosing a chat opens it,
 * logging an analytics event when the chat is read.
 */
package com.mobile.whitelabel.presentation.main.messages.channels.search

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.showKeyboard
import com.mobile.whitelabel.base.extension.textChanges
import tenantchatsadapter.ListOfChatsAdapter
import com.mobile.whitelabel.databinding.FragmentSearchChatsBinding
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.messages.ChatDataSetup
import com.tenantcloud.tenant.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.dispatch5.ActionToChat
import app.dispatch5.SearchChatsObserveLambda
import app.dispatch5.SearchChatsState
import app.dispatch5.SearchChatsViewModel

class SearchChatsFragment : BaseFragment<FragmentSearchChatsBinding, SearchChatsViewModel>(
    SearchChatsViewModel::class
) {
    /**
     * Read lazily from the navigation arguments; only its isMaintenanceRequest flag is used here.
     */
    val sharedViewModel: SearchChatsState by navArgs()

    val adapter: ListOfChatsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ListOfChatsAdapter(::onThreadSelected)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        with(requireBinding()) {
            requireContext().showKeyboard(searchInput)

            // Tab the channels screen returns to when the search is left
            var activeTab = CHANNELS_ACTIVE_TAB_CHATS_RESULT_VALUE
            if (sharedViewModel.isMaintenanceRequest) {
                activeTab = CHANNELS_ACTIVE_TAB_MR_RESULT_VALUE
                searchInput.hint = getString(R.string.label_search_mr_chat)
            }

            collectFlowSafely(Lifecycle.State.STARTED) {
                // collectLatest stops handing over an older PagingData once a newer one arrives.
                requireViewModel().searchResults.collectLatest { adapter.submitData(it) }
            }

            // A search runs only after 300 ms without typing, so typing "abc" quickly triggers one
            // search. It runs in the view's lifecycleScope, not the fragment's.
            searchInput.textChanges()
                .debounce(300L)
                .onEach { requireViewModel().performSearch(it.toString(), sharedViewModel.isMaintenanceRequest) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            recyclerView.adapter = this@SearchChatsFragment.adapter
            // The progress, the list and "no result" follow the adapter's load states.
            collectFlowSafely { SearchChatsObserveLambda(this@SearchChatsFragment, 0)() }
            collectFlowSafely {
                // Each finished refresh jumps back to the top, so new results start at the first
                // item.
                adapter.loadStateFlow
                    .distinctUntilChangedBy { it.refresh }
                    .filter { it.refresh is LoadState.NotLoading }
                    .collectLatest { recyclerView.scrollToPosition(0) }
            }

            click(cancel, 300L) {
                sendActiveTabResult(activeTab)
            }

            // Tied to the view lifecycle, so the callback is removed with the view; while it is
            // registered, back no longer pops on its own, and sendActiveTabResult does the
            // navigating.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                sendActiveTabResult(activeTab)
            }
        }
    }

    fun sendActiveTabResult(activeTab: Int) {
        // The key is also the bundle key, and the value is 1 for a maintenance request search and
        // 0 otherwise; it is set before navigateUp leaves the screen.
        setFragmentResult(
            CHANNELS_ACTIVE_TAB_RESULT_KEY,
            bundleOf(
                CHANNELS_ACTIVE_TAB_RESULT_KEY to activeTab
            )
        )
        findNavController().navigateUp()
    }

    fun onThreadSelected(
        channel: ChatDataSetup,
        isRead: Boolean
    ) {
        // Only read chats are tracked, with the thread id sent as a string, and navigation to the
        // chat happens either way.
        if (isRead) {
            requireViewModel().analytics.trackEvent(
                AnalyticsEventNames.TENANT_MESSAGE_READ,
                mapOf("threadId" to channel.threadId.toString())
            )
        }
        val action = ActionToChat(channel)
        findNavController().navigate(action)
    }

    companion object {

        private const val CHANNELS_ACTIVE_TAB_RESULT_KEY = "channels_active_tab_result_key"

        private const val CHANNELS_ACTIVE_TAB_CHATS_RESULT_VALUE = 0

        private const val CHANNELS_ACTIVE_TAB_MR_RESULT_VALUE = 1
    }
}
