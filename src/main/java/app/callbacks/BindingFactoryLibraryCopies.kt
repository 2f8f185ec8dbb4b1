package app.callbacks

import app.dispatch4.DispatchHandler
import app.ui.units.Density
import app.ui.units.LayoutDirection
import cache.CacheSnapshot
import counting.CountingState
import layout.ItemListener
import app.charset.SearchResultState
import workflow.WorkflowState

// Kinds of BindingFactory moved out unchanged (the class renamed): Compose intrinsic-size lambdas
// (0-3, 28 and the last branch), alignment offsets (21, 22), a density resolver (23) and lazy-list
// and search-state savers (26, 27). No app code reaches them; this file stays out of the build
// (duplicate of library code).
class BindingFactoryLibraryCopies(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (p1 as ItemListener).minIntrinsicWidth(p2 as Int)
            1 -> (p1 as ItemListener).maxIntrinsicWidth(p2 as Int)
            2 -> (p1 as ItemListener).minIntrinsicHeight(p2 as Int)
            3 -> (p1 as ItemListener).maxIntrinsicHeight(p2 as Int)
            // Passing false uses the parent only for layout params and returns a binding that is
            // not yet attached.
            21 -> {
                // Offset inside the given size, mirrored for right-to-left layouts
                val size = p1 as Int
                // Outside Ltr the factor is 1 + 1 = 2, otherwise 1 - 1 = 0. For size 100 this
                // gives 100 in right-to-left and 0 in left-to-right.
                Math.round((1 + (if ((p2 as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
            }
            22 -> {
                // Centered offset inside the given size
                val size = p1 as Int
                // The factor is 1 in both directions. For size 101, 50.5 rounds up to 51.
                Math.round((1 + (if ((p2 as LayoutDirection) != LayoutDirection.Ltr) 0.0f * -1 else 0.0f)) * ((size + 0) / 2.0f))
            }
            23 -> (p1 as DispatchHandler).resolve(p2 as Density)
            26 -> {
                p1 as CacheSnapshot
                val state = p2 as CountingState
                // Both values are reduced to plain ints in a fixed order: index first, then
                // offset.
                listOf(state.position.index.intValue(), state.position.offset.intValue())
            }
            27 -> {
                // p1 is only type-checked and its value is not used.
                p1 as CacheSnapshot
                val state = p2 as SearchResultState
                val selection = state.selection
                // The value is cast to WorkflowState, so any other stored value throws. The list
                // order is query, step, selection bounds, options.
                listOf<Any?>(
                    state.query(),
                    (state.workflowState.value as WorkflowState).current,
                    selection.first,
                    selection.last,
                    state.options()
                )
            }
            // Same result as kind 1.
            28 -> (p1 as ItemListener).maxIntrinsicWidth(p2 as Int)
            else -> (p1 as ItemListener).minIntrinsicWidth(p2 as Int)
        }
    }
}
