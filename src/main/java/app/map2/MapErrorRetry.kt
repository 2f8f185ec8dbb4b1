package app.map2

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment

/**
 * What the search map does with a failed request once the common error handling has passed it on:
 * kind 0 (removing a saved search), 1 (loading listing details) and 3 (saving a search) show the
 * error; a failed save also puts the saved search button back to its idle state.
 */
class MapErrorRetry(
    private val fragment: MapFragment,
    private val response: Res<*>,
    private val kind: Int
) : (ErrorResponse) -> Unit {
    override fun invoke(error: ErrorResponse) {
        if (kind == 3) fragment.resetSaveSearchState()
        fragment.showDialog(error)
    }
}
