/*
 * Handles a quick-filter pick on the listings screen. The variant chooses which view model filter
 * receives the second argument: rental types, sort, price range, or beds for any other variant.
 * After that, the chip label and the shared word are updated and the listings adapter is
 * refreshed. word is an ObjectRef, so code holding the same ref sees the selected text.
 */
package app.listings.search

import com.google.android.material.chip.Chip
import com.mobile.whitelabel.presentation.main.more.search.options.list.ListOfListingsFragment
import com.tenantcloud.tenant.R
import kotlin.jvm.internal.Ref
import chips.setFilterChipText

/** Applies a quick filter chosen for [chip] and reloads the listings. */
class QuickFilterSelectionHandler(
    val fragment: ListOfListingsFragment,
    val word: Ref.ObjectRef<String>,
    val chip: Chip,
    val variant: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        val selectedWord = first as String
        // Every variant except sort also posts filterChanged, resets the saved-search banner and
        // labels the chip together with its title; sort only sets the chip text directly.
        return when (variant) {
            0 -> {
                val selectedList = second as List<*>
                @Suppress("UNCHECKED_CAST")
                fragment.requireViewModel().setQuickRentalTypeFilter(selectedList as ArrayList<String>)
                fragment.requireViewModel().filterObservable.filterChanged.postValue(true)
                word.element = selectedWord
                val title = fragment.getString(R.string.rental_type)
                setFilterChipText(selectedWord, title, chip)
                fragment.resetSavedSearch()
                // Refresh comes last so the reload uses the filter set above.
                fragment.getListingsAdapter().refresh()
                Unit
            }
            1 -> {
                val selectedValue = second as String
                fragment.requireViewModel().setQuickSortFilter(selectedValue)
                word.element = selectedWord
                chip.text = selectedWord
                fragment.getListingsAdapter().refresh()
                Unit
            }
            2 -> {
                val selectedValues = second as Pair<*, *>
                fragment.requireViewModel().setQuickPriceFilter(selectedValues)
                fragment.requireViewModel().filterObservable.filterChanged.postValue(true)
                word.element = selectedWord
                val title = fragment.getString(R.string.price)
                setFilterChipText(selectedWord, title, chip)
                fragment.resetSavedSearch()
                fragment.getListingsAdapter().refresh()
                Unit
            }
            else -> {
                val selectedValues = second as Pair<*, *>
                fragment.requireViewModel().setQuickBedsFilter(selectedValues)
                fragment.requireViewModel().filterObservable.filterChanged.postValue(true)
                word.element = selectedWord
                val title = fragment.getString(R.string.beds)
                setFilterChipText(selectedWord, title, chip)
                fragment.resetSavedSearch()
                fragment.getListingsAdapter().refresh()
                Unit
            }
        }
    }
}
