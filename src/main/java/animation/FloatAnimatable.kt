/*
 * Turns a drag into an animation run: drag hands its delta to animateBy, which runs
 * AnimateDeltaBlock on scrollDispatcher through animateWithDispatcher and reports the velocity the
 * run ended with. animateToTarget picks one of two animation drivers by comparing the converter's
 * decay result with the starting value. Equality and hashing cover animationSpec, converter and
 * decayAnimationSpec.
 */
package animation

import androidx.compose.animation.core.AnimationVector1D
import app.coroutines3.DraggableInterface
import app.coroutines3.FloatAnimator
import app.coroutines3.NoOpDeltaCallback
import app.coroutines3.ScrollScope
import app.coroutines3.ScrollDispatcher
import app.coroutines3.ScrollDispatchers
import app.wrapper.DelegatingHandler
import kotlinx.coroutines.withContext
import motion.AnimationStates
import motion.ColorProvider
import motion.FloatAnimationState
import motion.MotionSpec
import motion.SnapMotionSpec
import app.bridge.MultiTypeHolder

class FloatAnimatable(
    val animationSpec: ChatUpdateType,
    val converter: ColorProvider,
    decayAnimationSpec: SnapMotionSpec
) : DraggableInterface {

    /**
     * Exposes the constructor's snap spec as a MotionSpec; equals, hashCode and the
     * DelegatingHandler branch of animateToTarget all read this property.
     */
    val decayAnimationSpec: MotionSpec = decayAnimationSpec

    /**
     * A run whose result value is exactly 0 reports velocity 0, so a drag that moved nothing never
     * hands back a leftover velocity.
     */
    suspend fun animateBy(dispatcher: FloatAnimator, delta: Float, callback: Function1<Float, Unit>): Float {
        val invoked = animateWithDispatcher(dispatcher, delta, callback)
        return if (invoked.value != 0.0F) invoked.state.velocity else 0.0F
    }

    override suspend fun drag(scrollScope: ScrollScope, delta: Float): Float =
        animateBy(scrollScope, delta, NoOpDeltaCallback)

    val scrollDispatcher: ScrollDispatcher = ScrollDispatchers.Default

    override fun equals(other: Any?): Boolean =
        other is FloatAnimatable &&
            other.decayAnimationSpec == decayAnimationSpec &&
            other.converter == converter &&
            other.animationSpec == animationSpec

    /**
     * Combines the same three values equals compares, with the usual 31 multiplier, so equal
     * instances hash equal.
     */
    override fun hashCode(): Int =
        ((decayAnimationSpec.hashCode() * 31 + converter.hashCode()) * 31) + animationSpec.hashCode()

    suspend fun animateToTarget(
        scrollScope: FloatAnimator,
        fromValue: Float,
        targetValue: Float,
        onDelta: FloatSubtractCallback
    ): FloatAnimationState {
        val initial = fromValue
        // With either value at zero there is nothing to animate, so a settled state is returned.
        return if (!(Math.abs(initial) == 0.0F) && !(Math.abs(targetValue) == 0.0F)) {
            val zeroVector = AnimationVector1D(0.0F)
            // The converter's decay spec is evaluated from 0 with targetValue, and its magnitude
            // is compared with |fromValue|: a result of -120 against a fromValue of 80 gives 120
            // >= 80, so MultiTypeHolder drives the run, while 50 against 80 selects the
            // DelegatingHandler over decayAnimationSpec.
            zeroVector.set(converter.decaySpec.getTargetValue(0.0F, targetValue), 0)
            val getMaxOfAndAbs = Math.abs(zeroVector.value)
            val abs = Math.abs(initial)
            val spec = if (getMaxOfAndAbs >= abs) {
                MultiTypeHolder(converter, 24)
            } else {
                DelegatingHandler(decayAnimationSpec)
            }

            spec.animateSheet(scrollScope, initial, targetValue, onDelta).state
        } else {
            AnimationStates.create(fromValue, targetValue, 28)
        }
    }

    suspend fun animateWithDispatcher(
        scrollScope: FloatAnimator,
        delta: Float,
        callback: Function1<Float, Unit>
    ): AnimationResult {
        // The block runs on scrollDispatcher, and this call suspends until it finishes.
        val animationResult = withContext(
            scrollDispatcher,
            AnimateDeltaBlock(this, delta, callback, scrollScope, null)
        ) as AnimationResult

        // This runs only after the block returns normally, so a run that completes always ends
        // with a 0 call to the callback, and a run that throws skips it.
        callback.invoke(0.0F)
        return animationResult
    }
}
