/*
 * Drives an endlessly repeating pulse. The radius grows from 0 to maxRadius, ten times radius by
 * default, over three seconds. applyValue sends the color, the radius and a fading alpha to
 * target.
 */
package indicatoranimation

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.animation.PathInterpolator
import androidx.appcompat.widget.d_2
import common.ChatMutex

internal class PulseAnimator(val radius: Float) : MapAnimator<Double>(Evaluators.doubleEvaluator) {
    var maxRadius: Double = radius * 10.0
    val fadeEnabled = true
    var color: Int = Color.BLUE

    override fun applyValue(fraction: Float, value: Double) {
        // The pulse fades out as it grows toward the maximum radius.
        val alpha = if (fadeEnabled) {
            // For example, value 30 with maxRadius 100 gives alpha 0.7, and values past maxRadius
            // clamp to 0.
            ChatMutex.clamp((1.0f - ((value / maxRadius).toFloat())), 0.0f, 1.0f)
        } else {
            1.0f
        }

        // Alpha is held at 0 for the first tenth of each cycle.
        target?.setPulse(color, value.toFloat(), if (fraction > 0.1f) alpha else 0.0f)
    }

    fun startPulsing() {
        // A non-positive maxRadius is reset to the default before starting.
        if (maxRadius <= 0.0) maxRadius = radius * 10.0
        // The isRunning guard stops a repeated call from restarting the pulse or adding the
        // listener again.
        if (!isRunning) {
            animateTo(0.0, maxRadius)
            addListener(d_2(this, 8))
        }
    }

    companion object {
        val pulseInterpolator = PathInterpolator(0.0f, 0.0f, 0.25f, 1.0f)
    }

    init {
        duration = 3000L
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        interpolator = pulseInterpolator
    }
}
