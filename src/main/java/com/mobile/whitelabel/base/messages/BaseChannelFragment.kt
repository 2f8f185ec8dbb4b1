/*
 * Shows a paged list of chats: once the login LiveData reports true, pages from listFlow go into
 * the adapter and the adapter's load states switch between shimmer, content, the empty state and
 * the swipe-to-refresh view. Load errors are split: an IOException is sent to the parent fragment
 * manager as an offline result, and any other error is mapped to an ErrorResponse for a dialog.
 * Socket data, pull-to-refresh and one empty result after content all refresh the adapter. A
 * "channels_reload_key" result from the parent retries it.
 */
package com.mobile.whitelabel.base.messages

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.messages.chat.Chat

import api.errors.ErrorMapper

import java.io.IOException

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

import loadstate.PagingLoadStateAdapter

abstract class BaseChannelFragment<VB : ViewBinding, VM : ViewModel>(
    viewModelClass: KClass<VM>
) : BaseFragment<VB, VM>(viewModelClass) {
    // Stays null until the list has shown items; then allows one refresh each time it turns empty
    private var didRefreshOnEmpty: Boolean? = null

    abstract val listFlow: Flow<PagingData<Chat>>
    abstract val adapter: PagingDataAdapter<Chat, *>

    abstract val shimmerFrameLayout: ShimmerFrameLayout
    abstract val recyclerView: RecyclerView
    abstract val swipeToRefresh: SwipeRefreshLayout
    abstract val searchHolder: View
    abstract val searchChatDirection: NavDirections
    abstract val apiErrorMapper: ErrorMapper
    abstract val userIsLoggedInObserver: LiveData<Boolean>
    abstract val messageSocketDataObserver: LiveData<Res<*>>
    abstract val userIsLoggedInValue: Boolean

    abstract fun showEmptyState()
    abstract fun showContent()

    /**
     * Reads the error from the source refresh state, not the combined one. Any non-IO throwable
     * goes through apiErrorMapper, and showDialog is the block handed to handleErrors.
     */
    private fun handleErrorState(loadState: CombinedLoadStates) {
        val refresh = loadState.source.refresh
        if ((refresh as LoadState.Error).error is IOException) {
            val args = bundleOf(
                "chats_offline_result_key" to true
            )
            parentFragmentManager.setFragmentResult("channels_offline_result_key", args)
        } else {
            val errorResponse: ErrorResponse = apiErrorMapper.toErrorResponse(refresh.error)
            handleErrors(errorResponse) {
                showDialog(errorResponse)
            }
        }
    }

    private fun handleLoadState(loadState: CombinedLoadStates) {
        // Every load state, Loading included, stops the pull-to-refresh spinner.
        if (swipeToRefresh.isRefreshing) {
            swipeToRefresh.setRefreshing(false)
        }
        when (loadState.refresh) {
            is LoadState.NotLoading -> {
                shimmerFrameLayout.setVisibility(View.GONE)
                val args = bundleOf(
                    "chats_offline_result_key" to false
                )
                // Reports true under the chats key for an IOException and false here, so the
                // parent can drop an offline banner after a good load.
                parentFragmentManager.setFragmentResult("channels_offline_result_key", args)

                if (adapter.getItemCount() > 0) {
                    showContent()
                    swipeToRefresh.setVisibility(View.VISIBLE)
                    didRefreshOnEmpty = false
                } else {
                    showEmptyState()
                    swipeToRefresh.setVisibility(View.GONE)
                    // Example: items show, so the flag becomes false. A later empty result sets it
                    // to true and refreshes once. If that refresh is also empty, the flag stays
                    // true and no further refresh happens, so the list cannot loop. While the flag
                    // is still null, an empty list never refreshes.
                    if (didRefreshOnEmpty == false) {
                        didRefreshOnEmpty = true
                        adapter.refresh()
                    }
                }
            }

            is LoadState.Error -> {
                handleErrorState(loadState)
            }

            // Loading changes nothing here.
            is LoadState.Loading -> {}
        }
    }

    private fun initListOfChats() {
        recyclerView.setAdapter(
            adapter.withLoadStateHeaderAndFooter(
                PagingLoadStateAdapter(),
                PagingLoadStateAdapter()
            )
        )

        collectFlowSafely {
            // collectLatest cancels handling of an older state when a newer one arrives.
            adapter.loadStateFlow.collectLatest {
                handleLoadState(it)
            }
        }

        swipeToRefresh.setOnRefreshListener {
            this@BaseChannelFragment.adapter.refresh()
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        userIsLoggedInObserver.observe(viewLifecycleOwner) { userIsLoggedIn: Boolean ->
            if (userIsLoggedIn) {
                collectFlowSafely {
                    listFlow.collectLatest {
                        // Re-checks the current login value, so a page that arrives after logout
                        // is not submitted.
                        if (userIsLoggedInValue) {
                            adapter.submitData(it)
                        }
                    }
                }

                // Runs on each true emission, so the adapter is set again and another load-state
                // collector is started each time.
                initListOfChats()
            } else {
                showEmptyState()
            }
        }

        click(searchHolder, 300L) {
            findNavController().navigate(searchChatDirection)
        }

        // Any socket payload, whatever its content, reloads the list from the start.
        messageSocketDataObserver.observe(viewLifecycleOwner) { _ ->
            adapter.refresh()
        }

        parentFragmentManager.setFragmentResultListener("channels_reload_key", viewLifecycleOwner) { _, _ ->
            adapter.retry()
        }
    }
}
