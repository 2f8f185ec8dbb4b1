/*
 * Drives a FloatAnimator from coroutine animations, handing it only the part of each frame's value
 * not yet applied and stopping early when a target is passed or the animator falls short.
 * animateSpring and animateSlide keep a running total of applied steps, clamp each frame's value
 * toward a target with clampToTarget, and push the step through runWithCancel. Each returns a
 * LoadState whose offset is dx minus the total applied. runWithCancel reports every result to the
 * progress listener and cancels the animation when the animator throws or misses the step.
 */
package animation

import app.animation.core.AnimationConfig
import app.animation.core.AnimationState
import app.animation.core.CancelHandle
import app.animation.core.CoroutineUtils
import app.animation.core.DecayAnimationConfig
import app.animation.core.copy
import app.coroutines3.FloatAnimator
import java.util.concurrent.CancellationException
import kotlin.math.abs

object AnimationHelper {
    const val DEFAULT_SPEED = 400f

    suspend fun animateSpring(floatAnimator: FloatAnimator,
                              dx: Float,
                              pageScrollOffset: Float,
                              animationState: AnimationState,
                              config: AnimationConfig,
                              progressListener: (Float) -> Unit
    ): LoadState {
        // Running total of steps already requested; each frame sends only the difference from it.
        val delta = floatArrayOf(0f)
        val previousVelocity = animationState.velocity
        val dontScroll = animationState.velocity != 0F

        animationState.run {
            CoroutineUtils.runSpringAnimation(this,
                    dx,
                    config,
                    dontScroll) {
                // Scroll only the part not consumed yet and stop once the cancel offset is reached
                val current = clampToTarget(it.value, pageScrollOffset)
                // For example, a total of 10 and a clamped value of 25 give a step of 15.
                val step = current - delta[0]
                runWithCancel(it, floatAnimator, progressListener, step)
                // A changed value means the cancel offset was passed, so this clamped step is the
                // last one.
                if (current != it.value) {
                    it.cancel()
                }
                // The total grows by the requested step, not by what the animator reported.
                delta[0] += step
            }
        }

        // Caps the ending velocity at the starting one: a start of 300 and an end of 500 give 300,
        // and a start of 0 gives 0.
        val finalValue = clampToTarget(animationState.velocity, previousVelocity)
        // Distance left over, for example 100 - 60 = 40 when 60 was applied.
        val scrollOffset = dx - delta[0]
        val finalState = animationState.copy(velocity = finalValue)
        return LoadState(scrollOffset, finalState)
    }

    suspend fun animateSlide(floatAnimator: FloatAnimator,
                             dx: Float,
                             animationState: AnimationState,
                             config: DecayAnimationConfig,
                             progressListener: (Float) -> Unit
    ): LoadState {
        val delta = floatArrayOf(0f)
        val dontScroll = animationState.velocity != 0F

        animationState.run {
            CoroutineUtils.runAnimation(this, config, dontScroll) {
                // Scroll only the part not consumed yet and stop once the target is reached
                val current = clampToTarget(it.value, dx)
                val step = current - delta[0]
                runWithCancel(it, floatAnimator, progressListener, step)
                if (current != it.value) {
                    it.cancel()
                }
                delta[0] += step
            }
        }
        val scrollOffset = dx - delta[0]
        return LoadState(scrollOffset, animationState)
    }

    /**
     * A CancellationException from the animator counts as 0 consumed and cancels. A gap above 0.5
     * also cancels: asking for 10 and getting 9.3 leaves 0.7.
     */
    fun runWithCancel(cancelHandle: CancelHandle, floatAnimator: FloatAnimator, progressFunc: (Float) -> Unit, dx: Float) {
        val scrollDelta = try {
            floatAnimator.animateTo(dx)
        } catch (error: CancellationException) {
            cancelHandle.cancel()
            0f
        }
        progressFunc.invoke(scrollDelta)
        if (abs(dx - scrollDelta) > 0.5f) {
            cancelHandle.cancel()
        }
    }

    /**
     * A zero target always gives 0. Otherwise only values past the target on its own side are cut
     * back: target 100 and value 120 give 100, target -50 and value -80 give -50, and target 100
     * and value -20 stay -20.
     */
    fun clampToTarget(finalVelocity: Float, target: Float): Float {
        if (target == 0F) return 0F
        val isPositiveTarget = target > 0
        val isExceedsTarget = if (isPositiveTarget) finalVelocity > target else finalVelocity < target
        return if (isExceedsTarget) target else finalVelocity
    }
}
