/*
 * Passes the refresh state from each CombinedLoadStates to the owner's handleState. Both kind
 * branches do the same, and the append and prepend states are ignored.
 */
package applications2

import androidx.paging.CombinedLoadStates
import kotlin.jvm.functions.Function1
import kotlin.Unit
import ui.filter.FilterHandler

class ApplicationsStateHandler(
    private val owner: FilterHandler,
    private val kind: Int
) : Function1<CombinedLoadStates, Unit> {

    override fun invoke(loadStates: CombinedLoadStates) {
        when (kind) {
            0 -> return owner.handleState(loadStates.refresh)
            else -> {
                val currentState = loadStates.refresh
                owner.handleState(currentState)
            }
        }
    }
}
