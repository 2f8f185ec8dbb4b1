/*
 * Feeds drag deltas into an animatable offset, then settles the slider when its metrics hold a
 * near-zero fractional remainder. After dragState.animateBy applies the delta, dragBy checks
 * sliderState.metrics. In the settle case it first hands a ScrollMetricsTask to
 * CoroutineLauncher.launch if snapping is enabled, then resets the fraction through updateOffset.
 */
package app.carousel

import animation.FloatAnimatable
import app.coroutines3.DraggableInterface
import app.coroutines3.ScrollScope
import app.snapshot.ActionHandler
import dh0.CoroutineLauncher
import kotlin.math.abs

class SliderDragController(
    private val dragState: FloatAnimatable,
    val sliderState: ScrollMetrics
) : DraggableInterface {

    override suspend fun dragBy(scope: ScrollScope, value: Float): Float {

        val consumedByDrag = dragState.animateBy(
            scope,
            value,
            ActionHandler(this, scope)
        )

        // A tiny non-zero remainder is settled to rest at the current position
        with(sliderState.metrics) {
            // Only magnitudes strictly between 0 and 0.001 settle: 0.0004 or -0.0004 take the else
            // branch, while 0 or 0.002 do not.
            if (record.floatValue == 0f || !(abs(record.floatValue) < 0.001)) {
                // Value is read but not used
                record.floatValue
            } else {
                // The integer position is captured before updateOffset runs, so the slider settles
                // onto the index it held before the call.
                val newOffset = intState.intValue
                if (sliderState.policy.enableSnapping()) {
                    CoroutineLauncher.launch(
                        sliderState.pairSelector.value.selection,
                        null,
                        null,
                        ScrollMetricsTask(sliderState, 2, null),
                        3
                    )
                }
                sliderState.updateOffset(
                    0f,
                    newOffset,
                    false
                )
            }
        }

        return consumedByDrag
    }
}
