/*
 * Handles the find screen's events through one Function1 whose integer mode picks the handler. The
 * handlers cover choosing a nearby place, deleting a saved search by city name, reacting to
 * geocoding, saved-search and delete results, showing or hiding the saved-searches panel, and
 * applying a chosen saved search. The handlers that pick a location write bounds, city name,
 * filters and saved-search state into the activity's view model, then set RESULT_OK and finish the
 * activity. Result handlers act only when contentIfNotHandled is true, and their error paths pass
 * a fresh callback to handleErrors.
 */
package app.find

import android.app.Activity
import android.view.View
import androidx.lifecycle.viewModelScope
import app.tenant.callbacks.ActionCallback
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.enums.SavedSearchesStates
import com.mobile.whitelabel.models.FilterValues
import com.mobile.whitelabel.models.FiltersData
import com.mobile.whitelabel.models.QuickSearchData
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.filter.MoreFilters
import com.mobile.whitelabel.models.filter.QuickFilters
import com.mobile.whitelabel.models.jsonapi.SavedSearch
import com.mobile.whitelabel.models.mapbox.GeoCodingResponse
import com.mobile.whitelabel.models.mapbox.GeoFeature
import com.mobile.whitelabel.models.mapbox.SaveSearchData
import com.mobile.whitelabel.presentation.main.features.find.FindActivity
import com.tenantcloud.tenant.R
import kotlinx.coroutines.launch

/**
 * One callback class serves several screen events. The mode picks the branch and fixes the
 * expected type of value, and an argument of another type fails its cast with ClassCastException.
 * Modes 2 and 3 are the error handlers passed by modes 6 and 5.
 */
class FindCallback(private val activity: FindActivity, private val mode: Int) :
    Function1<Any, Any> {
    /**
     * The work is done through side effects on the activity and its view model, and every branch
     * reaches the shared return of Unit.
     */
    override fun invoke(value: Any): Any {
        when (mode) {
            0 -> {
                // The bare cast smart-casts value to Int for the rest of the branch.
                value as Int
                // Here value is a position in nearbyAdapter.
                val item = activity.nearbyAdapter.getItem(value) as GeoFeature

                // bbox is read as four numbers: the southwest longitude and latitude, then the
                // northeast longitude and latitude.
                val point = item.bbox
                val address = item.placeName

                // If the feature lacks a bbox or a place name, nothing is saved and the screen
                // stays open.
                if (point != null && address != null) {
                    // City name is the part of the place name before the first ", "
                    val commaIndex = address.indexOf(", ")
                    // For "Austin, Texas, United States", indexOf gives 6, so locationName is
                    // "Austin". A name without ", " is kept whole.
                    val locationName = address.subSequence(
                        0,
                        if (commaIndex >= 0) commaIndex else address.length
                    ).toString()

                    val southwest = Point.fromLngLat(point[0], point[1])
                    val northeast = Point.fromLngLat(point[2], point[3])

                    val bounds = CoordinateBounds(southwest, northeast)

                    // A place picked from the list is not a saved search, so the saved-search
                    // state is set to INACTIVE.
                    activity.requireViewModel().savedSearchViewModel.saveSearchData.postValue(
                        SaveSearchData(
                            SavedSearchesStates.INACTIVE
                        )
                    )

                    // The current filters are read only so the analytics event can describe them.
                    // They are not changed here.
                    val filters = activity.requireViewModel().appDataStore.getQuickFilters()
                    val moreFilters = activity.requireViewModel().appDataStore.getMoreFilters()
                    val data = FiltersData(
                        null,
                        filters,
                        moreFilters,
                    )

                    val searchData = QuickSearchData(
                        locationName,
                        bounds
                    )

                    // The event records the full place name rather than the trimmed city name.
                    // Filters are written out with localized labels, and a blank result becomes
                    // "No filters".
                    activity.requireViewModel().logAnalyticsEvent(
                        AnalyticsEventNames.TENANT_SEARCH,
                        mapOf(
                            "searchString" to address,
                            "filters" to data.toString(
                                FilterValues(
                                    activity.getString(R.string.single_bed_text),
                                    activity.getString(R.string.plural_bed_text),
                                    activity.getString(R.string.single_bath_text),
                                    activity.getString(R.string.plural_bath_text),
                                    activity.getString(R.string.single_year_text),
                                    activity.getString(R.string.plural_year_text),
                                    activity.getString(R.string.sqft_text),
                                    activity.getString(R.string.studio),
                                    activity.getString(R.string.accepts_online_applications),
                                    activity.getString(R.string.small_dogs_allowed),
                                    activity.getString(R.string.large_dogs_allowed),
                                    activity.getString(R.string.cats_allowed),
                                    activity.getString(R.string.no_min),
                                    activity.getString(R.string.no_max)
                                )
                            ).ifBlank { "No filters" }
                        )
                    )

                    // The search data, bounds and city name are all saved before setResult and
                    // finish run.
                    activity.requireViewModel().saveQuickSearchData(searchData)

                    activity.requireViewModel().saveBoundBox(bounds)
                    activity.requireViewModel().saveCityName(locationName, true)

                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }

            // value is the city name passed to selectCity. The progress indicator started here is
            // stopped in mode 6 on error and in mode 5 when a result arrives.
            1 -> {
                value as String
                activity.startProgress()
                val viewModel = activity.requireViewModel()
                // The call runs in viewModelScope, so it is tied to the view model's lifetime
                // rather than to this callback. Its outcome goes to selectCityResult.
                viewModel.viewModelScope.launch {
                    viewModel.selectCity(value)
                }
            }

            // value is cast only to check its type. Its error details are not shown.
            2 -> {
                value as ErrorResponse
                activity.requireBinding().savedSearches.recyclerView.visibility = View.GONE
                activity.requireBinding().savedSearches.emptyState.visibility = View.VISIBLE
            }

            // value is ignored here, and the saved-searches panel falls back to its empty state.
            3 -> {
                activity.requireBinding().savedSearches.progress.visibility = View.GONE
                activity.requireBinding().savedSearches.recyclerView.visibility = View.GONE
                activity.requireBinding().savedSearches.emptyStateContainer.visibility =
                    View.VISIBLE
            }

            // value carries a geocoding response whose features fill nearbyAdapter.
            4 -> {
                value as Res<*>

                // Nothing happens unless contentIfNotHandled is true.
                if (value.contentIfNotHandled) {
                    when (value) {
                        is Res.SUCCESS<*> -> {
                            // When there are no features, the no_result text is shown in place of
                            // the list.
                            if ((value.data as GeoCodingResponse).features.isEmpty()) {
                                activity.requireBinding().noResult.text =
                                    activity.getString(R.string.no_result)
                                activity.requireBinding().noResult.visibility = View.VISIBLE
                                activity.requireBinding().findResultList.visibility = View.GONE
                            } else {
                                activity.requireBinding().noResult.visibility = View.GONE
                                activity.requireBinding().findResultList.visibility = View.VISIBLE
                            }
                            // The adapter is cleared before refilling, so an empty response also
                            // removes earlier suggestions.
                            activity.nearbyAdapter.clear()
                            // The features list must really be an ArrayList. Any other List
                            // implementation fails this cast.
                            activity.nearbyAdapter.addItems((value.data as GeoCodingResponse).features as ArrayList<GeoFeature>)
                        }

                        is Res.ERROR<*> -> activity.handleErrors(value.error) { ActionCallback(5, activity, value).invoke(it) }
                    }
                }
            }

            // value carries the saved-searches list that loadSavedSearches produces.
            5 -> {
                value as Res<*>

                if (value.contentIfNotHandled) {
                    // Progress stops for both success and error, but only for content not yet
                    // handled.
                    activity.stopProgress()
                    when (value) {
                        is Res.SUCCESS<*> -> {
                            // data must be a Collection. It is copied to a list so that the same
                            // items drive both the visibility choice and the adapter.
                            val results = (value.data as Collection<Any>).toList()
                            // With no results, the empty state replaces both the list and the
                            // progress container. Otherwise only the list is shown.
                            if (results.isEmpty()) {
                                activity.requireBinding().savedSearches.recyclerView.visibility =
                                    View.GONE
                                activity.requireBinding().savedSearches.progressContainer.visibility =
                                    View.GONE
                                activity.requireBinding().savedSearches.emptyStateContainer.visibility =
                                    View.VISIBLE
                            } else {
                                activity.requireBinding().savedSearches.progressContainer.visibility =
                                    View.GONE
                                activity.requireBinding().savedSearches.emptyStateContainer.visibility =
                                    View.GONE
                                activity.requireBinding().savedSearches.recyclerView.visibility =
                                    View.VISIBLE
                            }
                            // The adapter is replaced even when results is empty, so no stale
                            // entries remain.
                            activity.resultsAdapter.clear()
                            activity.resultsAdapter.addItems(results)
                        }

                        is Res.ERROR<*> -> activity.handleErrors(value.error) { FindCallback(activity, 3).invoke(it) }
                    }
                }
            }

            // value carries the outcome of a city delete. On success its data is the city name as
            // a String, which is the shape selectCity produces.
            6 -> {
                value as Res<*>

                if (value.contentIfNotHandled) {
                    when (value) {
                        is Res.SUCCESS<*> -> {
                            val viewModel = activity.requireViewModel()
                            // Saved searches are reloaded after the delete. When that result
                            // arrives, mode 5 stops the progress indicator.
                            viewModel.viewModelScope.launch {
                                viewModel.loadSavedSearches()
                            }
                            val city = value.data as String
                            // The city is appended to cityNames, and a new ArrayList copy is
                            // published so observers do not share the mutable list.
                            activity.requireViewModel().cityNames.add(city)
                            activity.requireViewModel().savedSearchViewModel.results.value =
                                ArrayList(activity.requireViewModel().cityNames)
                            // Posting Unit to loading signals the saved-search view model that the
                            // list changed.
                            activity.requireViewModel().savedSearchViewModel.loading.postValue(
                                Unit
                            )
                        }

                        is Res.ERROR<*> -> {
                            // No reload is launched on error, so progress has to be stopped here.
                            // Mode 5 would otherwise stop it.
                            activity.stopProgress()
                            activity.handleErrors(value.error) { FindCallback(activity, 2).invoke(it) }
                        }
                    }
                }
            }

            // value decides whether the saved-searches panel is shown.
            7 -> {
                value as Boolean

                // value shows or hides these three views together.
                activity.requireBinding().savedSearches.expandableSavedSearches.visibility =
                    if (value) View.VISIBLE else View.GONE
                activity.requireBinding().savedSearches.savedSearches.visibility =
                    if (value) View.VISIBLE else View.GONE
                activity.requireBinding().savedSearches.view.visibility =
                    if (value) View.VISIBLE else View.GONE

                // Saved searches are fetched only when the panel becomes visible. Hiding it starts
                // no work.
                if (value) {
                    val viewModel = activity.requireViewModel()
                    viewModel.viewModelScope.launch {
                        viewModel.loadSavedSearches()
                    }
                }
            }

            else -> {
                // Any other mode treats value as a saved search and applies it.
                value as SavedSearch

                // When filters are present, both filter sets are saved, and the bounds are saved
                // too if there are any. The stored bounds numbers are converted to doubles in the
                // same southwest-then-northeast order as in mode 0.
                value.filters?.let {
                    activity.requireViewModel().saveMoreFilters(it.moreFilters)
                    activity.requireViewModel().saveQuickFilters(it.quickFilters)

                    it.bounds?.let { rawBb ->
                        val southwest = Point.fromLngLat(rawBb[0].toDouble(), rawBb[1].toDouble())
                        val northeast = Point.fromLngLat(rawBb[2].toDouble(), rawBb[3].toDouble())

                        val bounds = CoordinateBounds(southwest, northeast)
                        activity.requireViewModel().saveBoundBox(bounds)
                    }
                    // Filters are present, so the defaults below must not be applied
                    Unit
                } ?: run {
                    // A saved search without filters resets both filter sets to their defaults,
                    // and the saved bounds stay unchanged.
                    activity.requireViewModel().saveMoreFilters(MoreFilters())
                    activity.requireViewModel().saveQuickFilters(QuickFilters())
                }

                // The chosen search becomes the ACTIVE saved search, identified by its id.
                activity.requireViewModel().savedSearchViewModel.saveSearchData.postValue(
                    SaveSearchData(
                        SavedSearchesStates.ACTIVE,
                        value.id
                    )
                )
                // filterChanged and filterReset are both posted true, so observers of either flag
                // are notified.
                activity.requireViewModel().filterObservable.filterChanged.postValue(true)
                activity.requireViewModel().filterObservable.filterReset.postValue(true)
                // A saved search without a name falls back to the custom_location label.
                activity.requireViewModel().saveCityName(
                    value.name ?: activity.getString(R.string.custom_location),
                    true
                )
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

        }

        return Unit
    }
}
