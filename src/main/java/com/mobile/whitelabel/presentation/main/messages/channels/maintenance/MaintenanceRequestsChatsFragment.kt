/*
 * Plugs the maintenance request chat channel into the shared channel screen base, supplying a
 * paged MAINTENANCE_REQUESTS chat list, its binding's views and the token-based login state.
 * Unlike the tenant chat screen, it handles its own empty state by swapping the list for a
 * no-messages banner. It keeps the search field hidden until content is shown, and it reloads the
 * list whenever the view model's channel state data changes. Tapping a chat navigates straight to
 * that chat.
 */
package com.mobile.whitelabel.presentation.main.messages.channels.maintenance

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import channelsearch.SearchChatDirections
import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.whitelabel.base.messages.BaseChannelFragment
import com.mobile.whitelabel.databinding.FragmentMaintenanceRequestChatsBinding
import com.mobile.whitelabel.enums.ChatChannels
import maintenancechats.MaintenanceRequestsChatsViewModel
import chat.list.ChatListAdapter
import app.messages.channels.ActionToChat
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.models.messages.ChatDataSetup
import org.koin.android.ext.android.get

class MaintenanceRequestsChatsFragment :
    BaseChannelFragment<FragmentMaintenanceRequestChatsBinding, MaintenanceRequestsChatsViewModel>(
        MaintenanceRequestsChatsViewModel::class
    ) {

    override val apiErrorMapper
        get() = requireViewModel().errorMapper

    override val listFlow
        get() = with(requireViewModel()) {
            maintenanceUseCase.messagesRepository.getChatListFlow(ChatChannels.MAINTENANCE_REQUESTS).cachedIn(viewModelScope)
        }

    override val messageSocketDataObserver
        get() = requireViewModel().messageSocketDataObserver

    override val searchHolder: View get() = requireBinding().searchHolder

    override val recyclerView: RecyclerView get() = requireBinding().recyclerView

    override val swipeToRefresh: SwipeRefreshLayout get() = requireBinding().swipeToRefresh

    override val shimmerFrameLayout: ShimmerFrameLayout get() = requireBinding().shimmerFrameLayout

    override val searchChatDirection: NavDirections
        get() = SearchChatDirections(true)

    override val adapter: ChatListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // get() resolves the adapter's first argument from Koin; the click's Boolean is ignored,
        // so every tap only navigates to the chosen chat.
        ChatListAdapter(get()) { setup: ChatDataSetup, _: Boolean -> findNavController().navigate(ActionToChat(setup)) }
    }

    override val userIsLoggedInObserver
        get() = requireViewModel().dataStore.tokenFlow.map { !it.isNullOrEmpty() }

    override val userIsLoggedInValue
        get() = requireViewModel().dataStore.hasToken()

    override fun onViewReady(bundle: Bundle?) {
        // The search field starts hidden, and only showContent makes it visible again.
        requireBinding().searchHolder.isVisible = false
        // Every emission reloads the paged list through refresh; both of these setups run before
        // the base class setup in super.onViewReady.
        requireViewModel().channelsState.data.observe(viewLifecycleOwner) { adapter.refresh() }
        super.onViewReady(bundle)
    }

    override fun showContent() {
        requireBinding().searchHolder.isVisible = true
        requireBinding().noMessagesBanner.isVisible = false
        requireBinding().swipeToRefresh.isVisible = true
    }

    override fun showEmptyState() {
        requireBinding().swipeToRefresh.isVisible = false
        // searchHolder is left as it was: hidden if content was never shown, and still visible if
        // an earlier load showed content.
        requireBinding().noMessagesBanner.isVisible = true
    }
}
