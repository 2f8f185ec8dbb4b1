package app.search

import com.mobile.whitelabel.databinding.FragmentHomeSearchBinding
import com.mobile.whitelabel.presentation.main.home.search.HomeSearchFragment
import app.home.sections.HomeSearchStateCollector
import kotlinx.coroutines.delay

/**
 * Runs one of two suspend jobs chosen by kind. Kind 0 collects the view model's state flow, so run
 * suspends until the flow completes or the calling coroutine is cancelled. Any other kind waits
 * 100 ms and then scrolls the recently viewed list to its first item.
 */
class HomeSearchCoroutine(private val fragment: HomeSearchFragment, private val kind: Int) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val viewModel: HomeSearchViewModel = fragment.requireViewModel()
                // Kind 0 feeds view-model state into a HomeSearchStateCollector for as long as collection
                // runs.
                viewModel.state.collect(
                    HomeSearchStateCollector(
                        fragment, 14
                    )
                )
            }

            else -> {
                delay(100L)
                val binding: FragmentHomeSearchBinding = fragment.requireBinding()
                binding.recentView.recentViewedRecyclerView.scrollToPosition(0)
            }
        }
    }
}
