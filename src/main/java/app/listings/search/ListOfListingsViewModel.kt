@file:Suppress("UNCHECKED_CAST")

package app.listings.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.paging2.ListingPagingSource
import com.mobile.whitelabel.models.details.DetailsListing
import com.mobile.whitelabel.models.details.ui.ListOfListingsUiModel
import com.mobile.whitelabel.models.filter.FilterValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import analytics.Analytics
import app.search2.SavedSearchViewModel
import app.services.startup.StringFormatter
import app.usecases.listings.ListOfListingsUseCase
import app.usecases.savedsearch.DeleteSavedSearchUseCase
import app.usecases.savedsearch.SaveSavedSearchUseCase
import app.viewmodel.FilterObservable
import api.errors.ErrorMapper
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.RateUsData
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
    /** The rental types the quick filter offers (from the quick-filters asset). */
    var favoriteIds = ArrayList<FilterValue>()
    /** The sort orders the quick filter offers (from the quick-filters asset). */
    val sortingFilters = ArrayList<FilterValue>()
    /** Filters picked on this screen, by filter name, each value a comma-separated list. */
    val filters: MutableMap<String, String> = LinkedHashMap()

    /**
     * The search's listings, page by page, for the area and filters saved in [dataStore] (read at
     * each page load); each listing a row.
     */
    val result: Flow<PagingData<ListOfListingsUiModel>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) {
            ListingPagingSource(listOfListingsUseCase.repository.listingsApiService, dataStore)
        }.flow
            .map { page -> page.map { ListOfListingsUiModel.RealItem(it as DetailsListing) as ListOfListingsUiModel } }
            .cachedIn(viewModelScope)

    fun saveSortingFilters(values: ArrayList<FilterValue>?, getString: (Int) -> String) {
        sortingFilters.clear()
        values?.let { sortingFilters.addAll(it) }
    }

    fun saveRentalTypeFilters(values: ArrayList<FilterValue>?, getString: (Int) -> String) {
        favoriteIds.clear()
        values?.let { favoriteIds.addAll(it) }
    }

    /** The more-filters count for the MORE chip ("" when none). */
    @JvmName("filtersLabel")
    fun getFilters(): String = getFavoritesLabel()

    /** Keeps the rate-us prompt's counters. */
    fun saveRateUsData(rateUsData: RateUsData) = (dataStore as AppDataStore).saveRateUsData(rateUsData)

    /** Removes the saved search the list shows; the answer comes in [removeResult]. */
    fun removePassedSavedSearch() {
        val id = savedSearchDataObservable.saveSearchData.value?.tagId ?: return
        viewModelScope.launch { RemoveSavedSearchAction(this@ListOfListingsViewModel, id)() }
    }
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

    private companion object {
        const val PAGE_SIZE = 20
    }
}
