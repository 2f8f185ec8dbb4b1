/*
 * Connects the tenant chat channel to the shared channel screen base. It gives the base class a
 * paged list of TENANT_CHAT chats from the repository, the views from its binding, a plain chat
 * adapter and the login state read from the stored token. It shows no empty view of its own: an
 * empty list is reported outward as a fragment result, and showContent only makes the refreshable
 * list visible.
 */
package com.mobile.whitelabel.presentation.main.messages.channels.chats

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import channelsearch.SearchChatDirections
import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.whitelabel.base.messages.BaseChannelFragment
import com.mobile.whitelabel.databinding.FragmentListOfChatsBinding
import com.mobile.whitelabel.enums.ChatChannels
import tenantchats.ListOfChatsViewModel
import tenantchatsadapter.ListOfChatsAdapter

class ListOfChatsFragment :
    BaseChannelFragment<FragmentListOfChatsBinding, ListOfChatsViewModel>(ListOfChatsViewModel::class) {

    override val apiErrorMapper
        get() = requireViewModel().errorMapper

    override val listFlow
        get() = with(requireViewModel()) {
            // cachedIn(viewModelScope) keeps the loaded pages in the view model's scope, so they
            // outlive a recreated view while the view model lives.
            chatsUseCase.messagesRepository.getChatListFlow(ChatChannels.TENANT_CHAT).cachedIn(viewModelScope)
        }

    override val messageSocketDataObserver
        get() = requireViewModel().messageSocketDataObserver

    override val searchHolder: View get() = requireBinding().searchHolder

    override val recyclerView: RecyclerView get() = requireBinding().recyclerView

    override val swipeToRefresh: SwipeRefreshLayout get() = requireBinding().swipeToRefresh

    override val shimmerFrameLayout: ShimmerFrameLayout get() = requireBinding().shimmerFrameLayout

    /**
     * The flag is false here, where the maintenance requests screen passes true.
     */
    override val searchChatDirection: NavDirections
        get() = SearchChatDirections(false)

    override val adapter: ListOfChatsAdapter by lazy(LazyThreadSafetyMode.NONE) { ListOfChatsAdapter() }

    /**
     * A null or empty token maps to false, and any other token maps to true.
     */
    override val userIsLoggedInObserver
        get() = requireViewModel().dataStore.tokenFlow.map { !it.isNullOrEmpty() }

    override val userIsLoggedInValue
        get() = requireViewModel().dataStore.hasToken()

    override fun showContent() {
        swipeToRefresh.isVisible = true
    }

    /**
     * Nothing is hidden or shown here; whoever listens on channels_empty_result_key receives true
     * under tenant_chats_empty_result_key and decides what to show.
     */
    override fun showEmptyState() {
        setFragmentResult(
            "channels_empty_result_key",
            bundleOf("tenant_chats_empty_result_key" to true)
        )
    }
}
