/*
 * Per-frame callback for a running float animation that turns each new animation value into a
 * delta and passes it on, with previousValue holding the last applied position between frames.
 * Kind 0 forwards deltas through AnimationHelper.runWithCancel and stops the animation once its
 * value reaches the target's magnitude. Any other kind scrolls the animator directly, advances
 * previousValue only by what was consumed, and stops the animation when the scroll falls short or
 * the value had to be clamped.
 */
package animation

import app.coroutines3.FloatAnimator
import java.util.concurrent.CancellationException
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import motion.ScrollAnimationScope

class FloatScrollCallback(
    private val targetValue: Float,
    private val previousValue: Ref.FloatRef,
    private val scrollScope: FloatAnimator,
    private val onDelta: Function1<Float, Unit>,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as ScrollAnimationScope
                val state = scope.state
                val absValue = Math.abs((state.value as Number).toFloat())
                val absTarget = Math.abs(targetValue)
                val ref = previousValue
                val dispatcher = scrollScope
                val callback = onDelta

                // Once |value| reaches |targetValue|, the clamped value replaces the raw value for
                // this frame and the animation is cancelled, so the final delta lands on the
                // clamped position and no further frames arrive.
                if (absValue >= absTarget) {
                    val clamped = AnimationHelper.clampToTarget((state.value as Number).toFloat(), targetValue)
                    val delta = clamped - ref.element
                    AnimationHelper.runWithCancel(scope, dispatcher, callback, delta)
                    scope.cancel()
                    ref.element = clamped
                } else {
                    val delta = (state.value as Number).toFloat() - ref.element
                    AnimationHelper.runWithCancel(scope, dispatcher, callback, delta)
                    ref.element = (state.value as Number).toFloat()
                }
            }
            else -> {
                val scope = p1 as ScrollAnimationScope
                val clamped = AnimationHelper.clampToTarget((scope.state.value as Number).toFloat(), targetValue)
                val targetDelta = clamped - previousValue.element

                // java.util.concurrent.CancellationException is also the coroutine cancellation
                // type, so a cancelled scroll stops the animation and counts as nothing consumed.
                val consumed: Float = try {
                    scrollScope.scrollBy(targetDelta)
                } catch (e: CancellationException) {
                    scope.cancel()
                    0.0F
                }

                onDelta.invoke(consumed)

                // A shortfall above 0.5 ends the animation: targetDelta 10 with 9.2 consumed
                // leaves 0.8, so it cancels. A value changed by clamping also ends it.
                val didConverge =
                    (Math.abs(targetDelta - consumed) > 0.5F) ||
                        (clamped != (scope.state.value as Number).toFloat())

                if (didConverge) {
                    scope.cancel()
                }

                // The position advances by the consumed amount and not by the clamped value, so
                // any shortfall is not counted as applied.
                previousValue.element += consumed
            }
        }
    }
}
