/*
 * Handles a two-argument listing event, with p1 cast to Int on every call. Kind 0 reads p2 as a
 * position and wraps ListingClickAction, while any other kind reads p2 as a geolocation string and
 * wraps FavoriteToggleAction. Either action goes to the fragment's actionGuard together with the
 * login state, which is read from the data store at the time of the call.
 */
package app.search

import actions.ListingClickAction
import com.mobile.whitelabel.presentation.main.home.search.HomeSearchFragment
import datastore.AppDataStore

class ListingSelectionHandler(
    private val fragment: HomeSearchFragment,
    private val kind: Int
) : Function2<Any, Any, Unit> {

    override fun invoke(p1: Any, p2: Any) {
        val p1 = p1 as Int
        when (kind) {
            0 -> {
                val position = p2 as Int
                val f = fragment
                val guard = f.actionGuard
                val viewModel: HomeSearchViewModel = f.requireViewModel()
                val isLoggedIn = (viewModel.dataStore as AppDataStore).isLoggedIn()
                guard.execute(ListingClickAction(f, p1, position, 1), isLoggedIn)
            }
            else -> {
                val geoLocation = p2 as String
                val geoLocation1 = geoLocation
                val f = fragment
                val guard = f.actionGuard
                val viewModel: HomeSearchViewModel = f.requireViewModel()
                val isLoggedIn = (viewModel.dataStore as AppDataStore).isLoggedIn()
                guard.execute(FavoriteToggleAction(f, p1, geoLocation1), isLoggedIn)
            }
        }
    }
}
