/*
 * Holds the more-filters screen's picked values, loads them from the data store when constructed
 * and writes them back when the screen asks to save. The two init blocks run in order: the first
 * copies the stored MoreFilters into the editable fields, and the second attaches
 * forever-observers to requestFilter and resetFilterState, which onCleared detaches. A true on
 * requestFilter saves the current pets and notifies filterObservable and the saved-search state,
 * and a true on resetFilterState clears the fields. Bathrooms are kept as floats here but stored
 * as ints.
 */
package app.filter.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.mobile.whitelabel.models.filter.FilterValue
import app.search2.SavedSearchViewModel
import app.viewmodel.FilterObservable
import com.mobile.whitelabel.enums.SavedSearchesStates
import com.mobile.whitelabel.models.filter.FilterNumericValue
import com.mobile.whitelabel.models.filter.MoreFilters
import com.mobile.whitelabel.models.mapbox.SaveSearchData
import datastore.DataStore

class MoreFilterViewModel(dataStore: DataStore, val filterObservable: FilterObservable, savedSearchState: SavedSearchViewModel) : ViewModel() {
    /** The pet options the screen offers (from the more-filters asset). */
    var pendingItems = ArrayList<FilterValue>()
    /** The choices of the year-built and square-feet pickers, "no min" first and "no max" last. */
    var yearBuiltMinOptions: List<FilterNumericValue> = emptyList()
    var yearBuiltMaxOptions: List<FilterNumericValue> = emptyList()
    var squareFeetMinOptions: List<FilterNumericValue> = emptyList()
    var squareFeetMaxOptions: List<FilterNumericValue> = emptyList()
    /** Set true by the screen's "show results": the picked filters are saved. */
    val requestFilter = MutableLiveData<Boolean>()
    /** Set true by the screen's "reset": the picked filters are cleared. */
    val resetFilterState = MutableLiveData<Boolean>()
    /**
     * These observers have no lifecycle owner, so they stay attached until onCleared removes them,
     * and a false value does nothing.
     */
    private val requestObserver = Observer<Boolean> { if (it) saveFilters(pets) }
    private val resetObserver = Observer<Boolean> { if (it) resetFilters() }
    val minNumeric = FilterNumericValue()
    val maxNumeric = FilterNumericValue()
    var amenityFilters: List<Any?> = emptyList()
    var peerFilters: List<Any?> = emptyList()
    var matterportFilters: List<Any?> = emptyList()
    var floorplanFilters: List<Any?> = emptyList()
    val savedSearchState: SavedSearchViewModel = savedSearchState
    val dataStore: DataStore = dataStore
    /**
     * Read once in init; later saves go to dataStore but never replace this snapshot.
     */
    val savedFilters: MoreFilters
    /** The filters stored when the screen opened. */
    val filters: MoreFilters get() = savedFilters
    var pets: ArrayList<String>
    var acceptingApplications: Boolean
    var yearBuilt: Pair<Int?, Int?>
    var squareFeet: Pair<Int?, Int?>
    var bathrooms: Pair<Float?, Float?>

    fun saveFilters(pets: ArrayList<String>) {
        this.pets = pets
        // Bathroom values are truncated by toInt, so 1.5 is stored as 1.
        dataStore.moreFilters = MoreFilters(
            pets = this.pets,
            yearBuilt = yearBuilt,
            squareFeet = squareFeet,
            bathrooms = Pair(bathrooms.first?.toInt(), bathrooms.second?.toInt()),
            isAcceptingApplications = acceptingApplications
        )
        // These are postValue calls, so observers get the new values later on the main thread, not
        // during this call.
        this.filterObservable.filterChanged.postValue(true)
        this.filterObservable.filterReset.postValue(true)
        this.savedSearchState.saveSearchData.postValue(SaveSearchData(SavedSearchesStates.INACTIVE))
    }

    fun resetFilters() {
        // Only the in-memory fields change; dataStore keeps the old filters until saveFilters
        // runs.
        this.pets = ArrayList()
        this.yearBuilt = Pair(null, null)
        this.squareFeet = Pair(null, null)
        this.bathrooms = Pair(null, null)
        this.acceptingApplications = false
    }

    init {
        savedFilters = dataStore.moreFilters
        pets = savedFilters.pets
        yearBuilt = savedFilters.yearBuilt
        squareFeet = savedFilters.squareFeet
        // Stored ints become floats, so 2 becomes 2.0 for the picker.
        bathrooms = Pair(savedFilters.bathrooms.first?.toFloat(), savedFilters.bathrooms.second?.toFloat())
        acceptingApplications = savedFilters.isAcceptingApplications
    }

    init {
        requestFilter.observeForever(requestObserver)
        resetFilterState.observeForever(resetObserver)
    }

    override fun onCleared() {
        requestFilter.removeObserver(requestObserver)
        resetFilterState.removeObserver(resetObserver)
    }
}
