/*
 * Backs a map screen: it runs the map listing search, loads listings by id, geocodes place queries
 * and deletes saved searches through injected use cases. Each call launches on viewModelScope and
 * posts Res.SUCCESS or Res.ERROR to its own LiveData, with every failure passed through
 * ErrorMapper first. The map token arrives through a StateFlow, and the work that needs it
 * suspends until the flow holds a non-null value. Saving a search is handed to
 * SaveSearchCoroutine, which reaches back into this class for its use case and error mapper.
 */
package app.map2

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import datastore.DataStore
import app.search2.SavedSearchViewModel
import app.usecase.ForwardGeocodingUseCase
import app.usecase.RemoteConfigUseCase
import app.usecases.savedsearch.DeleteSavedSearchUseCase
import app.usecases.savedsearch.SaveSavedSearchUseCase
import app.services.startup.StringFormatter
import app.viewmodel.FilterObservable
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.mapbox.GeoCodingRequest
import favorites2.FavoritesViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import com.mobile.whitelabel.models.filter.FilterValue
import com.mobile.whitelabel.models.jsonapi.SavedSearch
import listings.ListingsByIdsUseCase
import listings.ListingsMapUseCase

class MapViewModel(
    val dataStore: DataStore,
    private val listingsMapUseCase: ListingsMapUseCase,
    private val listingsByIdsUseCase: ListingsByIdsUseCase,
    private val addSaveSearchUseCase: SaveSavedSearchUseCase,
    private val removeSavedSearchUseCase: DeleteSavedSearchUseCase,
    private val geocodingLocalityUseCase: ForwardGeocodingUseCase,
    private val getMapboxTokenUseCase: RemoteConfigUseCase,
    private val apiErrorMapper: ErrorMapper,
    val analytics: Analytics,
    val savedSearchDataObservable: SavedSearchViewModel,
    val filterObservable: FilterObservable,
    val favoriteHelper: FavoritesViewModel
) : ViewModel() {
    /**
     * Tied to viewModelScope and typed nullable, so readers skip nulls and take the first real
     * token instead of reading the value directly.
     */
    val mapboxToken: StateFlow<String?> = getMapboxTokenUseCase.tokenFlow(viewModelScope)

    /**
     * Each LiveData is written with the value setter from coroutines on viewModelScope, which runs
     * on the main thread, so no postValue is needed.
     */
    val listingsMapResult = MutableLiveData<Res<*>>()
    val listingsByIdsResult = MutableLiveData<Res<*>>()
    val savedSearchResult = MutableLiveData<Res<*>>()
    val geocodingResult = MutableLiveData<Res<*>>()
    /**
     * Starts true until a search succeeds; afterwards it is true only for more than 3,000
     * listings, so 3,000 gives false and 3,001 gives true.
     */
    var isLargeResult = true
    /**
     * Receives the outcome of removeSavedSearch.
     */
    val emptyResponseResult = MutableLiveData<Res<*>>()

    /** The rental types offered by the quick filter chip, from the quick filters asset. */
    val defaultQuickFilters = ArrayList<FilterValue>()

    /** Takes the asset's rental types as the chip's options; [getString] is the screen's resource lookup. */
    fun addToDefaultQuickFilters(values: ArrayList<FilterValue>?, getString: (Int) -> Any?) {
        // Clearing first makes each call replace the options rather than append to them; a null
        // list leaves the chip with no options.
        defaultQuickFilters.clear()
        values?.let { defaultQuickFilters.addAll(it) }
    }

    /** Hands the map token to [onToken] once it is known; the screen builds its map view with it. */
    fun requestMapView(onToken: (Any?) -> Any?) {
        viewModelScope.launch {
            // Suspends until a non-null token appears; if the ViewModel is cleared first, the
            // coroutine is cancelled and onToken never runs.
            onToken(mapboxToken.filterNotNull().first())
        }
    }

    /**
     * Returns an empty string when there are no extra filters; otherwise the count goes to
     * StringFormatter with "+" and " ".
     */
    fun searchHasMoreResults(): String {
        val size = dataStore.getMoreFilters().size()
        return if (size > 0) {
            StringFormatter.format(size, "+", " ")
        } else ""
    }

    fun repeatSearch() {
        viewModelScope.launch {
            // isLargeResult is updated before the result is posted, so observers reacting to
            // listingsMapResult already see the new flag.
            listingsMapUseCase.execute(null).fold(
                onSuccess = { successData ->
                    isLargeResult = successData.size > 3_000
                    listingsMapResult.value = Res.SUCCESS(successData)
                },
                onFailure = { e ->
                    val errorResponse = apiErrorMapper.toErrorResponse(e)
                    listingsMapResult.value = Res.ERROR<Any?>(errorResponse)
                },
            )
        }
    }

    var pendingListingIds = arrayListOf<String>()

    /**
     * Fetches exactly the given ids; the outcome goes to listingsByIdsResult.
     */
    fun refreshSearch(listingIds: ArrayList<String>) {
        viewModelScope.launch {
            listingsByIdsUseCase.execute(
                listingIds,
            ).fold(
                onSuccess = { successData ->
                    listingsByIdsResult.value = Res.SUCCESS(successData)
                },
                onFailure = { e ->
                    val errorResponse = apiErrorMapper.toErrorResponse(e)
                    listingsByIdsResult.value = Res.ERROR<Any?>(errorResponse)
                },
            )
        }
    }

    /**
     * locality is passed as the request's types, and the country is fixed to "us".
     */
    fun geocodeLocality(query: String, locality: String = "") {
        viewModelScope.launch {
            // The request waits until the token has loaded, so it is never sent without one.
            val accessToken = mapboxToken.filterNotNull().first()

            // The use case takes the token and the request together as one Pair.
            geocodingLocalityUseCase.execute(accessToken to GeoCodingRequest(
                country = "us",
                data = query,
                types = locality,
                proximity = ""
            )).fold(
                onSuccess = { response ->
                    geocodingResult.value = Res.SUCCESS(response)
                },
                onFailure = { e ->
                    val errorResponse = apiErrorMapper.toErrorResponse(e)
                    geocodingResult.value = Res.ERROR<Any?>(errorResponse)
                }
            )
        }
    }

    /** The use case that saves a search, for SaveSearchCoroutine. */
    val saveSearchUseCase: SaveSavedSearchUseCase get() = addSaveSearchUseCase

    /** Turns a failed call into the server's error, for SaveSearchCoroutine. */
    val errorParser: ErrorMapper get() = apiErrorMapper

    /** Saves the current search; the saved search or the error goes to savedSearchResult. */
    suspend fun saveSearch(search: SavedSearch) {
        // coroutineScope makes the caller wait until everything SaveSearchCoroutine launches in
        // this scope has finished, and any failure there is rethrown to the caller.
        coroutineScope { SaveSearchCoroutine(this@MapViewModel, search).invoke(this) }
    }

    /**
     * Deletes by id and reports the outcome on emptyResponseResult.
     */
    fun removeSavedSearch(savedSearchId: String) {
        viewModelScope.launch {
            removeSavedSearchUseCase.execute(savedSearchId).fold(
                onSuccess = { response ->
                    emptyResponseResult.value = Res.SUCCESS(response)
                },
                onFailure = { e ->
                    val errorResponse = apiErrorMapper.toErrorResponse(e)
                    emptyResponseResult.value = Res.ERROR<Any?>(errorResponse)
                }
            )
        }
    }
}
