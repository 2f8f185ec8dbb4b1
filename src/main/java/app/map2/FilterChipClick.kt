/*
 * Handles a tap on a map filter chip, with the index picking what happens: open the beds sheet,
 * open the price range sheet, or redraw the chip label. The opening variants build a
 * FilterSelectionHandler that shares the same selectedWord reference and chip, plus a refresh
 * FilterChipClick that the sheet gets as its last argument. The handler writes the chosen label
 * into that reference, and the refresh variants read it back when they redraw.
 */
package app.map2

import com.google.android.material.chip.Chip
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogPresenter
import kotlin.jvm.internal.Ref
import chips.setFilterChipText

// index 0 opens the beds sheet, 1-3 refresh the chip text, any other value opens the price sheet
class FilterChipClick(
    private val selectedWord: Ref.ObjectRef<String>,
    private val fragment: MapFragment,
    private val chip: Chip,
    private val index: Int,
) : () -> Unit {

    /**
     * Takes the fragment before the word reference but fills the same fields.
     */
    constructor(
        fragment: MapFragment,
        selectedWord: Ref.ObjectRef<String>,
        chip: Chip,
        index: Int,
    ) : this(selectedWord, fragment, chip, index)

    override fun invoke() {
        // The sheets pair up with handler indexes: beds uses handler 0 and refresh 1, and price
        // uses handler 2 and refresh 3. Handler 2 reaches the price branch of
        // FilterSelectionHandler.
        when (index) {
            0 -> (fragment.dialog as DialogPresenter).showFilterSheet(
                (fragment.requireViewModel() as MapViewModel).dataStore.quickFilters.beds,
                FilterSelectionHandler(fragment, selectedWord, chip, 0),
                MapFragmentCallback(fragment, 16),
                FilterChipClick(selectedWord, fragment, chip, 1)
            )

            // Shows whatever label the handler last stored in selectedWord, so it still works
            // after the sheet closes.
            1 -> setFilterChipText(selectedWord.element, fragment.getString(R.string.beds), chip)

            2 -> setFilterChipText(selectedWord.element, fragment.getString(R.string.rental_type), chip)

            3 -> setFilterChipText(selectedWord.element, fragment.getString(R.string.price), chip)

            else -> (fragment.dialog as DialogPresenter).showMinMaxFilter(
                fragment.getString(R.string.no_Min),
                fragment.getString(R.string.no_Max),
                (fragment.requireViewModel() as MapViewModel).dataStore.quickFilters.price,
                FilterSelectionHandler(fragment, selectedWord, chip, 2),
                FilterChipClick(selectedWord, fragment, chip, 3)
            )
        }
    }
}
