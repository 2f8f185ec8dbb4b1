package app.search

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.k1_2
import androidx.lifecycle.viewModelScope
import datastore.AppDataStore
import datastore.DataStore
import datastore.PreferenceReader
import dh0.f0_2
import favorites2.FavoritesViewModel
import app.datastore.PreferencesMigration
import gh0.h1_2
import app.home.sections.DispatchingSuspendLambda
import app.functions.SwitchFunction
import prefs.SharedPreferencesFlow
import recentlyviewed.RecentlyViewedCleanup
import recentlyviewed.RecentlyViewedProvider

class HomeSearchViewModel(
    val dataStore: DataStore,
    getRecentViewListUseCase: RecentlyViewedProvider,
    val deleteOutdatedRecentViewUseCase: RecentlyViewedCleanup,
    val analytics: Analytics,
    val favoriteHelper: FavoritesViewModel
) : ViewModel() {

    val state: h1_2

    init {
        // The work is tied to viewModelScope, which the ViewModel library cancels when the view
        // model is cleared.
        f0_2.A(
            viewModelScope,
            null,
            null,
            DispatchingSuspendLambda(this, null, 14),
            3
        )
        // dataStore must be an AppDataStore, or construction throws here.
        val sharedPreferences = (dataStore as AppDataStore).preferences.sharedPreferences
        // Quick search data comes from the "quick_search_data" key in the same shared preferences.
        val quickSearchData = k1_2.a(
            SharedPreferencesFlow(sharedPreferences, "quick_search_data", PreferenceReader(sharedPreferences, 0))
        )
        val recentViews = k1_2.a(
            getRecentViewListUseCase.repository.dao.db.k().b(arrayOf("explore_recent", "favorite"), SwitchFunction(14))
        )
        val transform = PreferencesMigration(3, 1, null)
        // state is built from quick search data, then recent views, then the transform.
        state = h1_2(quickSearchData, recentViews, transform)
    }
}
