/*
 * Collects the list's paging flows. ListDataCollector routes CombinedLoadStates to type 0 and
 * PagingData to type 1.
 */
package app.navigation.request

import androidx.core.view.isVisible
import app.map2.ActionLambda
import androidx.paging.PagingData
import androidx.paging.LoadState.Error as LoadStateError
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState.Loading as LoadStateLoading
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.mobile.whitelabel.base.extension.setupError
import com.mobile.whitelabel.presentation.main.more.mr.list.ListMaintenanceRequestsFragment

/**
 * Flow collectors of the maintenance request list: type 0 watches load states,
 * any other type submits paging data to the adapter.
 */
class ListStateWatcher(
    @JvmField val fragment: ListMaintenanceRequestsFragment,
    @JvmField val type: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val loadStates = value as CombinedLoadStates
                val refresh = loadStates.refresh
                // Only Loading and Error refresh states are handled. A NotLoading refresh leaves
                // the screen as it is.
                if (refresh is LoadStateLoading) {
                    fragment.updateVisibility()
                } else if (refresh is LoadStateError) {
                    fragment.stopProgress()
                    // Reads the source refresh state, not the combined one, and casts it to Error.
                    // A non-error source state here would throw ClassCastException.
                    val errorState = loadStates.source.refresh as LoadStateError
                    val offline = fragment.requireBinding().offline
                    // The offline state takes the empty state's place (the two share one spot on screen).
                    fragment.requireBinding().mrPlaceholder.isVisible = false
                    // Try again runs ListFragmentAction type 4, which falls through to its
                    // reset-and-reload branch. The default error runs ActionLambda case 27 with
                    // the fragment and this error state.
                    errorState.setupError(
                        offlineBanner = offline,
                        onTryAgain = { ListFragmentAction(fragment, 4).invoke() },
                        onDefaultError = { ActionLambda(caseIndex = 27, first = fragment, second = errorState).invoke() },
                    )
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val data = value as PagingData<Any>
                // New data ends a pull-to-refresh, so the spinner is cleared before the data is
                // submitted.
                if (fragment.requireBinding().swipeToRefresh.isRefreshing) {
                    fragment.requireBinding().swipeToRefresh.isRefreshing = false
                }
                // Submission is tied to the view lifecycle, not the fragment's lifecycle.
                fragment.mrAdapter.submitData(fragment.viewLifecycleOwner.lifecycle, data)
            }
        }
    }
}
