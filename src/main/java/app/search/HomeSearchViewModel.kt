/*
 * Gathers the home search screen's data sources and exposes state, which emits a pair of the
 * latest quick search preference value and the latest recent-view result. Because combine waits
 * for one value from each flow, state emits nothing until both have produced a value.
 */
package app.search

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import datastore.AppDataStore
import datastore.DataStore
import datastore.PreferenceReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import favorites2.FavoritesViewModel
import app.home.sections.DispatchingSuspendLambda
import app.functions.SwitchFunction
import preference.PrefFlow
import recentlyviewed.RecentlyViewedCleanup
import recentlyviewed.RecentlyViewedProvider

class HomeSearchViewModel(
    val dataStore: DataStore,
    getRecentViewListUseCase: RecentlyViewedProvider,
    val deleteOutdatedRecentViewUseCase: RecentlyViewedCleanup,
    val analytics: Analytics,
    val favoriteHelper: FavoritesViewModel
) : ViewModel() {

    val state: Flow<Pair<Any?, Any?>>

    init {
        // The block runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(
            block = DispatchingSuspendLambda(this, null, 14) as suspend CoroutineScope.() -> Unit
        )
        val sharedPreferences = (dataStore as AppDataStore).preferences.preferences
        val quickSearchData =
            PrefFlow(sharedPreferences, "quick_search_data", PreferenceReader(sharedPreferences, 0)).asFlow()
        // Room's invalidation tracker reruns SwitchFunction(14) and emits a new value whenever the
        // explore_recent or favorite table changes.
        val recentViews = getRecentViewListUseCase.recentlyViewedRepository.recentDao.__db.invalidationTracker
            .createLiveData(arrayOf("explore_recent", "favorite"), false, SwitchFunction(14)).asFlow()
        // state pairs the quick search data with the recent views.
        state = combine(quickSearchData, recentViews) { data, views -> Pair(data, views) }
    }
}
