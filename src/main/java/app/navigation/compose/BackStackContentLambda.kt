/*
 * Renders one entry of an animated back stack. When predictive back is off and the transition's
 * current state is not the captured entry, the entry handed in by the animation is replaced by the
 * equal element found in the visible entries, or by null. A null entry opens an empty group;
 * otherwise the entry's remembered content is provided through OwnersProvider together with the
 * shared state holder. Both branches close their group before returning Unit.
 */
package app.navigation.compose

import animation.VisibilityScope
import composelambda.ContentLambdas
import content.EntryContentLambda
import functions.QuadFunction
import androidx.navigation.NavBackStackEntry
import owners.OwnersProvider
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.MutableValueState
import runtime.ValueState
import saveable.StateHolder
import saveable.StateHolderImpl
import transition.SeekableState

/**
 * Renders an animated back stack entry. Unless predictive back is running or the entry is the
 * current one, the entry is looked up among the visible entries and skipped when it is gone.
 */
class BackStackContentLambda(
    val transitionState: SeekableState,
    val backStackEntry: NavBackStackEntry,
    stateHolder: StateHolderImpl,
    val inPredictiveBack: MutableValueState,
    val visibleEntries: ValueState,
) : QuadFunction {
    /**
     * Kept under the interface type and passed to OwnersProvider on every composition.
     */
    val stateHolder: StateHolder = stateHolder

    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        val visibilityScope = scope as VisibilityScope
        var currentEntry = entry as NavBackStackEntry?
        val context = composer as ComposeContext
        (changed as Number).toInt()
        val isCurrent = transitionState.currentState.value == backStackEntry
        // While predictive back runs, or once the captured entry is current, the animation's entry
        // is used as given.
        if (!(inPredictiveBack.value as Boolean) && !isCurrent) {
            val value = visibleEntries.value as List<*>
            // Starts after the last element and walks backwards, so the latest equal entry is
            // picked; an entry that has left the visible list turns into null.
            val iterator = value.listIterator(value.size)
            var match: Any? = null
            while (iterator.hasPrevious()) {
                val previous = iterator.previous()
                if (currentEntry == previous) {
                    match = previous
                    break
                }
            }
            currentEntry = match as NavBackStackEntry?
        }
        val contextImpl = context as ComposeContextImpl
        if (currentEntry == null) {
            // The two branches open groups under different keys, so composition treats rendered
            // and skipped content as separate groups.
            contextImpl.startGroup(105930796)
        } else {
            contextImpl.startGroup(-1520603531)
            val content = ContentLambdas.remember(-1263531443, EntryContentLambda(3, currentEntry, visibilityScope), contextImpl)
            OwnersProvider.provide(currentEntry, stateHolder, content, contextImpl, 384)
        }
        // Closes whichever group was opened above.
        contextImpl.endGroup(false)
        return Unit
    }
}
