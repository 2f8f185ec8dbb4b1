/*
 * Builds two navigation callbacks. PopEntryAction's callback sets both flags to true, then pops
 * the entry and passes saveState and savedStates on. VisibilityAction's callback sets a layer's
 * scale, alpha and transform origin.
 */
package app.navigation2

import graphics.GraphicsScope
import graphics.LayerScope
import graphics.Origin
import kotlin.collections.s_2
import kotlin.jvm.internal.Ref
import androidx.navigation.NavBackStackEntry
import snapshots.DerivedState
import transitions.AnimatedFloat
import transitions.VisibilityTransition

fun PopEntryAction(
    popped: Ref.BooleanRef,
    receivedPop: Ref.BooleanRef,
    navigationState: NavigationState,
    saveState: Boolean,
    savedStates: s_2
): (NavBackStackEntry) -> Unit {
    return {
        // The flags are set before popEntry runs.
        popped.element = true
        receivedPop.element = true
        navigationState.popEntry(it, saveState, savedStates)
    }
}

fun VisibilityAction(
    receiver: Boolean,
    action: VisibilityTransition,
    animateInProgress: DerivedState,
    selectedState: AnimatedFloat,
    shouldReturnSelectedEntry: AnimatedFloat
): (GraphicsScope) -> Unit {
    return {
        val visible = action.visibleState
        // Throws ClassCastException if the scope is not a LayerScope.
        val layer = it as LayerScope
        // Without the flag the animated values are used; otherwise fixed values chosen by visibility.
        layer.setScaleX(
            if (!receiver) (selectedState.value as Number).toFloat()
            else if (visible.value as Boolean) 1.0f else 0.8f
        )
        layer.setScaleY(
            if (!receiver) (selectedState.value as Number).toFloat()
            else if (visible.value as Boolean) 1.0f else 0.8f
        )
        // With the flag set, a visible entry gets scale 1.0 and alpha 1.0, and a hidden one gets
        // scale 0.8 and alpha 0.0.
        layer.setAlpha(
            if (!receiver) (shouldReturnSelectedEntry.value as Number).toFloat()
            else if (!(visible.value as Boolean)) 0.0f else 1.0f
        )
        // The origin is applied whether or not the flag is set.
        layer.setTransformOrigin((animateInProgress.value as Origin).value)
    }
}
