package app.sydetix.search

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.more.pb.search.SearchSydeTixFragment
import com.tenantcloud.tenant.R

// flowResult 0 reacts to paging load states, any other value to changes of the search query.
class SearchSydeTixObserver(private val fragment: SearchSydeTixFragment, private val flowResult: Int) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (flowResult) {
            0 -> {
                val loadStates = value as CombinedLoadStates
                when (loadStates.refresh) {
                    is LoadState.NotLoading -> {
                        val isNotEmpty = fragment.adapter.itemCount > 0

                        fragment.requireBinding().progress.isVisible = false
                        fragment.requireBinding().recyclerView.isVisible = isNotEmpty
                        // The no-results view appears only when the list is empty and the query is
                        // at least the minimum length. Shorter queries leave it hidden.
                        fragment.requireBinding().noResultHolder.isVisible = !isNotEmpty && fragment.requireViewModel().query.value.length >= fragment.requireContext().resources.getInteger(R.integer.message_search_min_length)
                    }
                    is LoadState.Error -> {
                        fragment.requireBinding().progress.isVisible = false

                        // The error is read from the source refresh state rather than the combined
                        // one, then mapped to an ErrorResponse for handleErrors.
                        val apiError = (loadStates.source.refresh as LoadState.Error).error
                        val errorResponse: ErrorResponse = fragment.requireViewModel().apiErrorMapper.toErrorResponse(apiError)
                        fragment.handleErrors(errorResponse) { CallbackDispatcher(0, fragment, errorResponse)(it) }
                    }
                    LoadState.Loading -> {
                        fragment.requireBinding().progress.isVisible = true
                    }
                }
            }
            else -> {
                val query = value as String
                // The query is stored before any search, so the no-results check above always
                // compares against the latest text.
                fragment.requireViewModel().query.value = query
                // A search runs only when the query is at least the minimum length. A
                // non-empty query under that length only updates the stored query.
                if (query.length >= fragment.requireContext().resources.getInteger(R.integer.message_search_min_length)) {
                    fragment.requireBinding().noResultHolder.isVisible = false
                    fragment.requireBinding().recyclerView.isVisible = true
                    fragment.runSearch(query)
                } else if (query.isEmpty()) {
                    // an empty query still triggers a search with a single space
                    fragment.runSearch(" ")
                }
            }
        }
    }
}
