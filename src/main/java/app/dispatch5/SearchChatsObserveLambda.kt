package app.dispatch5

import android.view.View
import androidx.paging.cachedIn
import com.mobile.whitelabel.presentation.main.messages.channels.search.SearchChatsFragment
import com.tenantcloud.tenant.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transformLatest

/**
 * Collects the adapter's load states (variant 0) or the search results for the typed query (any other variant).
 */
class SearchChatsObserveLambda(
  private val fragment: SearchChatsFragment,
  private val variant: Int
) {

  suspend operator fun invoke() {
    when (variant) {
      // collectLatest drops handling of an older load state when a newer one arrives.
      0 -> fragment.adapter.loadStateFlow.collectLatest(SearchChatsStateLambda(fragment, 0)::invoke)
      else -> {
        val viewModel = fragment.requireViewModel()
        val minLength = fragment.requireContext().resources.getInteger(R.integer.message_search_min_length)
        // Read once when collection starts. A later change does not switch the searched channel.
        val maintenanceChat = fragment.sharedViewModel.isMaintenanceRequest
        // transformLatest cancels the running search when the input changes. cachedIn keeps loaded
        // pages while this collection runs.
        coroutineScope {
          viewModel.searchInput
            .transformLatest(SearchChatsFlowLambda(minLength, maintenanceChat, viewModel)::invoke)
            .cachedIn(this)
            .collectLatest { pagingData ->
              fragment.adapter.submitData(fragment.lifecycle, pagingData)
              fragment.requireBinding().recyclerView.visibility = View.VISIBLE
            }
        }
      }
    }
  }
}
