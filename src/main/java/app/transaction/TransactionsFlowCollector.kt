/*
 * Runs one of two flow collections for the transactions screen, picked by kind; invoke suspends,
 * so it must be called from a coroutine. Kind 0 watches the adapter's load states to switch
 * between the list and the empty state, stop the progress and route errors. Any other kind pushes
 * each new PagingData from the view model into that adapter.
 */
package app.transaction

import android.view.View
import androidx.paging.LoadState
import app.sydetix.search.CallbackDispatcher
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionsFragment
import datastore.AppDataStore
import kotlinx.coroutines.flow.collectLatest

class TransactionsFlowCollector(
    val fragment: TransactionsFragment,
    val kind: Int
) {

    // kind 0 follows the adapter's load states, anything else feeds paging data into the adapter
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                // While refresh is Loading neither branch runs, so progress is stopped only on a
                // finished or failed load.
                fragment.adapter.loadStateFlow.collectLatest { loadStates ->
                    if (loadStates.refresh is LoadState.NotLoading) {
                        if (fragment.adapter.itemCount > 0) {
                            fragment.requireBinding().emptyState.visibility = View.GONE
                            fragment.requireBinding().recyclerView.visibility = View.VISIBLE
                            fragment.requireBinding().chipsHolder.visibility = View.VISIBLE
                        } else {
                            fragment.requireBinding().emptyState.visibility = View.VISIBLE
                            fragment.requireBinding().recyclerView.visibility = View.GONE

                            val hideBar =
                                (fragment.requireViewModel().dataStore as AppDataStore).transactionFiltersData

                            // With no items, the chip bar stays visible if any of the four filters
                            // is set, so a filter that emptied the list can still be changed. For
                            // example, status set and the rest null keeps the bar shown, while all
                            // four null hides it.
                            fragment.requireBinding().chipsHolder.visibility =
                                if (
                                    hideBar.dueDate == null &&
                                    hideBar.status == null &&
                                    hideBar.schedule == null &&
                                    hideBar.lease == null
                                )
                                    View.GONE
                                else
                                    View.VISIBLE
                        }
                        fragment.stopProgress()
                    } else if (loadStates.refresh is LoadState.Error) {
                        // The throwable is mapped to an ErrorResponse by the view model's
                        // apiErrorMapper, and handleErrors then receives it together with a
                        // callback built on it.
                        val errors = (loadStates.source.refresh as LoadState.Error).error
                            .let { throwable ->
                                return@let fragment.requireViewModel().apiErrorMapper.toErrorResponse(throwable)
                            }

                        fragment.handleErrors(errors) { CallbackDispatcher(24, fragment, errors).invoke(it) }
                        fragment.stopProgress()
                    }
                }
            }
            else -> {
                fragment.requireViewModel().transactions.collectLatest { pagingData ->
                    if (fragment.requireBinding().swipeToRefresh.isRefreshing)
                        fragment.requireBinding().swipeToRefresh.isRefreshing = false
                    // This submitData overload takes the view lifecycle and does not suspend, so
                    // the collector goes on receiving newer PagingData.
                    fragment.adapter.submitData(fragment.viewLifecycleOwner.lifecycle, pagingData)
                }
            }
        }
    }
}
