@file:Suppress("UNCHECKED_CAST")

package app.listings.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.Analytics
import app.search2.SavedSearchViewModel
import app.services.startup.StringFormatter
import app.usecases.listings.ListOfListingsUseCase
import app.usecases.savedsearch.DeleteSavedSearchUseCase
import app.usecases.savedsearch.SaveSavedSearchUseCase
import app.viewmodel.FilterObservable
import api.errors.ErrorMapper
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.jsonapi.SavedSearch
import datastore.AppDataStore
import datastore.DataStore
import favorites2.FavoritesViewModel
import main.UpdateBaseDataViewModel

class ListOfListingsViewModel(
    val dataStore: DataStore,
    val filterObservable: FilterObservable,
    val favoriteHelper: FavoritesViewModel,
    val apiErrorMapper: ErrorMapper,
    val analytics: Analytics,
    val savedSearchDataObservable: SavedSearchViewModel,
    val addSaveSearchUseCase: SaveSavedSearchUseCase,
    val removeSavedSearchUseCase: DeleteSavedSearchUseCase,
    val listOfListingsUseCase: ListOfListingsUseCase,
    val updateBaseDataViewModel: UpdateBaseDataViewModel
) : ViewModel() {
    /**
     * Set by SaveSearchAction to Res.SUCCESS or Res.ERROR.
     */
    val savedSearchResult = MutableLiveData<Res<SavedSearch>>()
    /**
     * Set by RemoveSavedSearchAction the same way.
     */
    val removeResult = MutableLiveData<Res<EmptyResponse>>()
    var listingIds: ArrayList<Int> = ArrayList()
    var favoriteIds = ArrayList<Int>()
    /**
     * dataStore must be an AppDataStore, or the cast throws. With no extra filters this returns an
     * empty string. Otherwise the filter count is formatted, so 3 filters call format(3, "+", "
     * ").
     */
    fun setQuickRentalTypeFilter(value: ArrayList<String>) = dataStore.setQuickRentalTypeFilter(value)

    fun setQuickPriceFilter(value: Pair<*, *>) = dataStore.setQuickPriceFilter(value as Pair<Int?, Int?>)

    fun setQuickBedsFilter(value: Pair<*, *>) = dataStore.setQuickBedsFilter(value as Pair<Int?, Int?>)

    /** Stores the chosen sort order with the other quick filters. */
    fun setQuickSortFilter(value: String) {
        val quickFilters = dataStore.getQuickFilters()
        quickFilters.sortOption = value
        dataStore.setQuickFilters(quickFilters)
    }

    fun getFavoritesLabel(): String {
        val filterSize = (dataStore as AppDataStore).moreFilters.size()
        return if (filterSize > 0) {
            StringFormatter.format(filterSize, "+", " ")
        } else {
            ""
        }
    }
}
