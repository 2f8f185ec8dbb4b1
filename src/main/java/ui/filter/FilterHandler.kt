package ui.filter

import androidx.paging.LoadState

/**
 * A screen that shows the refresh state of its paged list (loading, loaded, failed); fed by
 * applications2.ApplicationsStateHandler from the adapter's CombinedLoadStates.
 */
fun interface FilterHandler {
    fun handleState(state: LoadState)
}
