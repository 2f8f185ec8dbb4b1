package app.map2

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment

/**
 * A failed favourite change on the search map (kind 0 adding, 1 removing): the listing's card is
 * redrawn with its old state and the error is shown. pair.second is the listing id.
 */
class FavoriteErrorRetry(
    private val fragment: MapFragment,
    private val pair: Pair<*, Int>,
    private val response: Res<*>,
    private val kind: Int
) : (ErrorResponse) -> Unit {
    override fun invoke(error: ErrorResponse) {
        fragment.loadingItems.remove(pair.second)
        fragment.showItemError(pair.second, error)
    }
}
