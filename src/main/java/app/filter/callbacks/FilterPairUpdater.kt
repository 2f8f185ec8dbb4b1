package app.filter.callbacks

import com.mobile.whitelabel.enums.FilterStates
import com.mobile.whitelabel.presentation.main.more.search.filter.main.MoreFilterFragment

/**
 * kind picks the field: 0 is square feet, 1 is year built, and any other value is bathrooms. After
 * each assignment, the filter count is recalculated with the given state.
 */
class FilterPairUpdater(val fragment: MoreFilterFragment, val kind: Int) : (Pair<Int?, Int?>, FilterStates) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(values: Pair<Int?, Int?>, state: FilterStates) {
        when (kind) {
            0 -> {
                fragment.requireViewModel().squareFeet = values
                fragment.updateFilterCount(state)
                return
            }
            1 -> {
                fragment.requireViewModel().yearBuilt = values
                fragment.updateFilterCount(state)
                return
            }
            else -> {
                fragment.requireViewModel().bathrooms = values as Pair<Float?, Float?>
                fragment.updateFilterCount(state)
                return
            }
        }
    }
}
