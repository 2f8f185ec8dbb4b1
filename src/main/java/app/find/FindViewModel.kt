package app.find

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.errors.ErrorMapper
import app.search2.SavedSearchViewModel
import app.usecase.ForwardGeocodingUseCase
import app.usecase.RemoteConfigUseCase
import app.usecases.savedsearch.DeleteSavedSearchUseCase
import app.usecases.savedsearch.FetchSavedSearchesUseCase
import app.viewmodel.FilterObservable
import com.google.gson.Gson
import com.mapbox.maps.CoordinateBounds
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.QuickSearchData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.filter.MoreFilters
import com.mobile.whitelabel.models.filter.QuickFilters
import com.mobile.whitelabel.models.jsonapi.SavedSearch
import com.mobile.whitelabel.models.mapbox.GeoCodingRequest
import com.mobile.whitelabel.models.mapbox.GeoFeature
import datastore.AppDataStore
import datastore.DataStore
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The find screen: places matching the typed text (the map provider's geocoding), the user's saved
 * searches, and what picking one of them stores (city, area, filters). Built without arguments
 * (the dependency module's factory), so its services come from Koin.
 */
class FindViewModel : ViewModel(), KoinComponent {

    val dataStore: DataStore by inject()
    val analytics: Analytics by inject()
    val errorMapper: ErrorMapper by inject()
    val savedSearchViewModel: SavedSearchViewModel by inject()
    val filterObservable: FilterObservable by inject()
    val fetchSavedSearchesUseCase: FetchSavedSearchesUseCase by inject()
    val deleteSavedSearchUseCase: DeleteSavedSearchUseCase by inject()
    private val geocodingUseCase: ForwardGeocodingUseCase by inject()
    private val remoteConfigUseCase: RemoteConfigUseCase by inject()

    val appDataStore: AppDataStore get() = dataStore as AppDataStore

    /** Places found for the typed text. */
    val findAgent = MutableLiveData<List<GeoFeature>>()

    /** The answer to the typed text, as FindCallback kind 4 shows it ("No result" when it holds no place). */
    val findResult = MutableLiveData<Res<*>>()

    /** The saved searches shown under the search field. */
    val findsList = MutableLiveData<FindsList>()

    /** Set true when the screen should close. */
    val navToBack = MutableLiveData<Boolean>()

    /** The place the user picked from the results. */
    val selectedPlace = MutableLiveData<Any?>()

    val savedSearchesResult = MutableLiveData<Res<*>>()
    val selectCityResult = MutableLiveData<Res<*>>()

    /** How far the area around the user's location reaches on each side, in degrees. */
    val coeffLongitude = 0.05
    val coeffLatitude = 0.05

    /** Cities added during this visit, newest last. */
    val cityNames = ArrayList<String>()

    private val mapboxToken by lazy { remoteConfigUseCase.tokenFlow(viewModelScope) }

    /** The saved searches of the list, in the shape the screen reads. */
    class FindsList(val esParams: List<Any>)

    init {
        loadFinds()
    }

    /** Loads the user's saved searches and shows them under the search field. */
    fun loadFinds() {
        // A guest has no saved searches to load.
        if (!dataStore.hasToken()) return
        viewModelScope.launch {
            loadSavedSearches()
            val result = savedSearchesResult.value
            if (result is Res.SUCCESS<*>) {
                findsList.value = FindsList((result.data as List<*>).filterNotNull())
            }
        }
    }

    fun callApiSearchFind(query: String) {
        if (query.isBlank()) {
            findAgent.value = emptyList()
            return
        }
        viewModelScope.launch {
            geocodingUseCase.execute(
                mapboxToken.filterNotNull().first() to GeoCodingRequest(country = "us", data = query, types = "place,locality", proximity = "")
            ).fold(
                onSuccess = { findAgent.value = it.features; findResult.value = Res.SUCCESS(it) },
                onFailure = { findAgent.value = emptyList(); findResult.value = Res.ERROR<Any?>(errorMapper.toErrorResponse(it)) }
            )
        }
    }

    fun onAgentClick(agent: Any?) {
        selectedPlace.value = agent
    }

    /** Deletes a saved search, then reloads the list. */
    fun removeSearch(search: Any?) {
        val id = (search as? SavedSearch)?.id ?: return
        viewModelScope.launch {
            deleteSavedSearchUseCase.execute(id).onSuccess { loadFinds() }
        }
    }

    fun logAnalyticsEvent(eventName: AnalyticsEventNames, params: Map<String, String>) {
        analytics.logEvent(eventName, params)
    }

    fun saveQuickSearchData(data: QuickSearchData) {
        dataStore.storage.putString("quick_search_data", Gson().toJson(data))
    }

    fun saveBoundBox(bounds: CoordinateBounds) = dataStore.saveBoundBox(bounds)

    fun saveCityName(cityName: String, isNearbyCity: Boolean) = dataStore.saveCityName(cityName, isNearbyCity)

    fun saveMoreFilters(moreFilters: MoreFilters) = dataStore.setMoreFilters(moreFilters)

    fun saveQuickFilters(quickFilters: QuickFilters) = dataStore.setQuickFilters(quickFilters)
}
