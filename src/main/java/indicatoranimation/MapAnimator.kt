/*
 * Base class for the indicator animators. It is a ValueAnimator whose update listener hands each
 * animated value to applyValue, which subclasses implement to push it into target. animateTo first
 * cancels any running work. It then starts either this animator or, when a configurator is given,
 * a clone made at construction. Starts and cancellations are all posted to the animation thread,
 * so a cancel queued by animateTo runs before the start it posts.
 */
package indicatoranimation

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.mapbox.maps.threading.AnimationThreadController
import locationindicator.IndicatorRenderer

internal abstract class MapAnimator<T : Any>(evaluator: TypeEvaluator<T?>) : ValueAnimator() {
    var target: IndicatorRenderer? = null
    var configurator: ((ValueAnimator) -> Unit)? = null
    var enabled = false

    val clonedAnimator: ValueAnimator

    init {
        setObjectValues(arrayOfNulls<Any>(0))
        setEvaluator(evaluator)

        // The evaluator is typed over T?, so the animated value is cast back to T before
        // applyValue sees it.
        @Suppress("UNCHECKED_CAST")
        addUpdateListener { animation -> applyValue(animation.animatedFraction, animation.animatedValue as T) }

        duration = 1000L
        interpolator = linearInterpolator

        // The clone is taken after the listener, duration and interpolator are set, so it shares
        // that setup; its duration is also assigned explicitly.
        clonedAnimator = clone().apply { duration = this@MapAnimator.duration }
    }

    abstract fun applyValue(fraction: Float, value: T)

    fun animateTo(vararg values: T, configurator: ((ValueAnimator) -> Unit)? = null) {
        // Cancelling first keeps the original animator and the clone from both driving target at
        // once.
        cancelAll()
        if (configurator == null) {
            setObjectValues(*values)
            AnimationThreadController.postOnAnimatorThread { start() }
        } else {
            // A custom configuration is applied to the clone so this animator's own setup stays untouched.
            configurator(clonedAnimator)
            clonedAnimator.setObjectValues(*values)
            AnimationThreadController.postOnAnimatorThread { clonedAnimator.start() }
        }
    }

    fun cancelAll() {
        AnimationThreadController.postOnAnimatorThread {
            if (isRunning) cancel()
            val clonedAnimator = clonedAnimator
            if (clonedAnimator.isRunning) clonedAnimator.cancel()
        }
    }

    final override fun setObjectValues(vararg values: Any?) {
        super.setObjectValues(*values)
    }

    final override fun clone(): ValueAnimator = super.clone()

    companion object {
        val linearInterpolator = LinearInterpolator()
    }
}
