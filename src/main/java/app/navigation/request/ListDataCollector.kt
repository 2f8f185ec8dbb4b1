package app.navigation.request

import com.mobile.whitelabel.presentation.main.more.mr.list.ListMaintenanceRequestsFragment

/**
 * Starts collecting the list flows: type 0 the adapter's load states,
 * any other type the view model's paging data.
 */
class ListDataCollector(
    @JvmField val fragment: ListMaintenanceRequestsFragment,
    @JvmField val type: Int,
) : suspend () -> Unit {

    /**
     * Load states go to watcher type 0 and paging data to watcher type 1; a mismatched pairing
     * fails the watcher's cast.
     */
    override suspend fun invoke() {
        when (type) {
            0 -> {
                val loadStateFlow = fragment.mrAdapter.loadStateFlow
                loadStateFlow.collect { ListStateWatcher(fragment, 0)(it) }
            }
            else -> {
                val requestsFlow = fragment.requireViewModel().requestsFlow
                requestsFlow.collect { ListStateWatcher(fragment, 1)(it) }
            }
        }
    }
}
