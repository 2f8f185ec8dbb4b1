/*
 * Routes each value by variant: variant 0 expects CombinedLoadStates, and any other variant
 * expects a String query, so a value of the wrong type fails its cast. Load states switch the
 * progress, list and no-result views, while queries go into the view model's searchInput.
 */
package app.dispatch5

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.mobile.whitelabel.presentation.main.messages.channels.search.SearchChatsFragment
import com.tenantcloud.tenant.R

/**
 * Reacts to the chats adapter's load states (variant 0) or to a new search query (any other variant).
 */
class SearchChatsStateLambda(
  private val fragment: SearchChatsFragment,
  private val variant: Int
) {

  suspend operator fun invoke(value: Any?) {
    when (variant) {
      0 -> onLoadStates(value as CombinedLoadStates)
      else -> onQuery(value as String)
    }
  }

  private fun onLoadStates(combinedLoadStates: CombinedLoadStates) {
    when (combinedLoadStates.refresh) {
      is LoadState.NotLoading -> {
        val hasItems = fragment.adapter.itemCount > 0
        val fragmentSearchChatsBinding = fragment.requireBinding()
        fragmentSearchChatsBinding.progress.visibility = View.GONE
        fragmentSearchChatsBinding.recyclerView.visibility = if (hasItems) View.VISIBLE else View.GONE
        // The no-result holder shows only for an empty list with a query of at least the minimum
        // length, because shorter queries yield empty paging data that does not mean there are no
        // matches.
        fragmentSearchChatsBinding.noResultHolder.visibility =
          if (!hasItems && fragment.requireViewModel().searchInput.value.length >=
            fragment.requireContext().resources.getInteger(R.integer.message_search_min_length)
          ) View.VISIBLE else View.GONE
      }
      is LoadState.Error -> {
        fragment.requireBinding().progress.visibility = View.GONE
        // The error is taken from the source's refresh state and cast to LoadState.Error.
        val error = combinedLoadStates.source.refresh as LoadState.Error
        val errorResponse = fragment.requireViewModel().errorMapper.toErrorResponse(error.error)
        // handleErrors gets the mapped response and a block that shows it in a dialog.
        fragment.handleErrors(errorResponse) {
          fragment.showDialog(errorResponse)
        }
      }
      LoadState.Loading -> {
        fragment.requireBinding().progress.visibility = View.VISIBLE
      }
    }
  }

  private fun onQuery(query: String) {
    // Writing to searchInput feeds the search flow, which restarts the search for the new text.
    fragment.requireViewModel().searchInput.value = query
    // A too-short query clears any earlier no-result message at once.
    if (query.length < fragment.requireContext().resources.getInteger(R.integer.message_search_min_length)) {
      fragment.requireBinding().noResultHolder.visibility = View.GONE
    }
  }
}
