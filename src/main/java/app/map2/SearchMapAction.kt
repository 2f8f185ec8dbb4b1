/*
 * Performs a map screen action chosen by index and returns its result as Any?. Index 0 asks the
 * position listener to run auth, handing it the index-3 action along with whether a token is
 * stored. Index 1 navigates to the more-filters screen, and index 2 and any unmatched value return
 * the custom location label. Index 3 toggles the saved search: when it is inactive it builds and
 * saves one, when it is active it removes the one tagged on the button, and in every case it posts
 * LOADING.
 */
package app.map2

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.databinding.FragmentSearchMapBinding
import com.mobile.whitelabel.enums.SavedSearchesStates
import com.mobile.whitelabel.models.jsonapi.SavedSearch
import com.mobile.whitelabel.models.mapbox.SaveSearchData
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import com.tenantcloud.tenant.R
import kotlinx.coroutines.launch
import navigation.NavigationHelper

class SearchMapAction(
    private val fragment: MapFragment,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        0 -> {
            fragment.positionListener.launchAuth(
                SearchMapAction(fragment, 3),
                (fragment.requireViewModel() as MapViewModel).dataStore.hasToken()
            )
            Unit
        }

        1 -> {
            NavigationHelper.navigate(R.id.action_to_more_filter, NavigationHelper.navController(fragment))
            Unit
        }

        // Returns a String rather than Unit, so callers read the result as the label.
        2 -> fragment.getString(R.string.custom_location)

        3 -> {
            // A null current value, or a state other than these two, changes nothing but still
            // posts LOADING below.
            when ((fragment.requireViewModel() as MapViewModel).savedSearchDataObservable.saveSearchData.value?.state) {
                SavedSearchesStates.INACTIVE -> {
                    (fragment.requireViewModel() as MapViewModel).apply {
                        // Used as the search name when no city name is available
                        val nameHolder = SearchMapAction(fragment, 4)
                        // Takes the first element of the city name pair. If that is null, index 4
                        // falls to the else branch and yields the custom location label, so the
                        // cast to String holds.
                        val search = SavedSearch(
                            dataStore.cityNameFlow.value?.first ?: nameHolder() as String,
                        ).apply {
                            setSavedSearchData(
                                dataStore.moreFilters,
                                dataStore.quickFilters,
                                dataStore.boundBox
                            )
                        }
                        // launch returns at once, so LOADING is posted without waiting for the
                        // save to finish.
                        viewModelScope.launch { saveSearch(search) }
                    }
                }

                SavedSearchesStates.ACTIVE -> {
                    val viewModel = fragment.requireViewModel() as MapViewModel
                    // The saved search id is read from the button's tag, as its string form.
                    val tag = (fragment.requireBinding() as FragmentSearchMapBinding).savedSearch.savedSearchButton.tag.toString()
                    viewModel.removeSavedSearch(tag)
                }

                else -> Unit
            }
            (fragment.requireViewModel() as MapViewModel).savedSearchDataObservable.saveSearchData.postValue(
                SaveSearchData(SavedSearchesStates.LOADING)
            )
            // Returns Unit, as indexes 0 and 1 do, so callers can tell action results from label
            // results.
            Unit
        }

        else -> fragment.getString(R.string.custom_location)
    }
}
