/*
 * Applies a choice made in a map filter sheet and then brings the screen up to date. Each branch
 * runs the same steps: store the filter in the view model's data store, post a filter-changed
 * flag, save the chosen label into the shared reference, redraw the chip, repeat the search, reset
 * the save-search state and scroll the results list to the top. The branches differ only in the
 * data store setter, the type they cast data to, and the chip label.
 */
package app.map2

import com.google.android.material.chip.Chip
import com.mobile.whitelabel.databinding.FragmentSearchMapBinding
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import com.tenantcloud.tenant.R
import kotlin.jvm.internal.Ref
import chips.setFilterChipText
import recycler.RecyclerUtils

// index 0 applies the beds filter, 1 the rental types, any other value the price range
class FilterSelectionHandler(
    private val fragment: MapFragment,
    private val selectedWord: Ref.ObjectRef<String>,
    private val chip: Chip,
    private val index: Int,
) : (String, Any?) -> Unit {
    /**
     * The type of data depends on index: a Pair<Int, Int> for 0 and for the price branch, and an
     * ArrayList<String> for 1. A null or a value of another type fails at the cast before any
     * state changes.
     */
    override fun invoke(chipName: String, data: Any?) {
        when (index) {
            0 -> {
                val quickFilter = data as Pair<Int, Int>
                (fragment.requireViewModel() as MapViewModel).dataStore.setQuickBedsFilter(quickFilter)
                (fragment.requireViewModel() as MapViewModel).filterObservable.filterChanged.postValue(true)
                // FilterChipClick refresh instances read this reference, so it must be set for
                // them to redraw the chip with this label.
                selectedWord.element = chipName
                setFilterChipText(chipName, fragment.getString(R.string.beds), chip)
                // Called after the data store update, so the new filter is already stored when the
                // search repeats.
                fragment.requireViewModel().repeatSearch()
                fragment.resetSaveSearchState()
                RecyclerUtils.scrollToTop((fragment.requireBinding() as FragmentSearchMapBinding).recyclerView)
            }

            1 -> {
                val selectedList = data as ArrayList<String>
                (fragment.requireViewModel() as MapViewModel).dataStore.setQuickRentalTypeFilter(selectedList)
                (fragment.requireViewModel() as MapViewModel).filterObservable.filterChanged.postValue(true)
                selectedWord.element = chipName
                setFilterChipText(chipName, fragment.getString(R.string.rental_type), chip)
                fragment.requireViewModel().repeatSearch()
                fragment.resetSaveSearchState()
                RecyclerUtils.scrollToTop((fragment.requireBinding() as FragmentSearchMapBinding).recyclerView)
            }

            else -> {
                // FilterChipClick's price sheet passes index 2, which lands here.
                val quickFilter = data as Pair<Int, Int>
                (fragment.requireViewModel() as MapViewModel).dataStore.setQuickPriceFilter(quickFilter)
                (fragment.requireViewModel() as MapViewModel).filterObservable.filterChanged.postValue(true)
                selectedWord.element = chipName
                setFilterChipText(chipName, fragment.getString(R.string.price), chip)
                fragment.requireViewModel().repeatSearch()
                fragment.resetSaveSearchState()
                RecyclerUtils.scrollToTop((fragment.requireBinding() as FragmentSearchMapBinding).recyclerView)
            }
        }
    }
}
