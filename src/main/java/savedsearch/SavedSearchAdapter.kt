package savedsearch

import app.ui.selection.MultiTypeAdapter
import com.mobile.whitelabel.models.jsonapi.SavedSearch

/**
 * The find screen's list of saved searches: the saved-search rows of [MultiTypeAdapter] (its
 * no-argument form), with a row tap and a remove tap each handed one saved search.
 */
@Suppress("FunctionName")
fun SavedSearchAdapter(): MultiTypeAdapter = MultiTypeAdapter()

/** A tap on a row hands that row's saved search to [listener]. */
fun MultiTypeAdapter.setOnClick(listener: (SavedSearch) -> Unit) {
    selectedValue = listener
}

/** A tap on a row's remove icon hands that row's saved search to [listener]. */
fun MultiTypeAdapter.setOnRemoveClick(listener: (SavedSearch) -> Unit) {
    onItemClick = { search: SavedSearch, _: Int -> listener(search) }
}
