/*
 * Animates the accuracy circle radius. While the inherited enabled flag is true, each value is
 * drawn with the current fill and stroke colors, negative values are drawn as zero, and the
 * listener is notified. When the flag is false, the radius is set to zero.
 */
package indicatoranimation

import android.graphics.Color
import locationindicator.AccuracyRadiusChangedListener

internal class AccuracyRadiusAnimator(
    val accuracyRadiusListener: AccuracyRadiusChangedListener
) : MapAnimator<Double>(Evaluators.doubleEvaluator) {
    var fillColor: Int = Color.BLUE
    var strokeColor: Int = Color.BLUE

    override fun applyValue(fraction: Float, value: Double) {
        if (enabled) {
            target?.setAccuracyRadius(if (value > 0.0f) value.toFloat() else 0.0f)
            target?.setAccuracyColors(fillColor, strokeColor)
            accuracyRadiusListener.onAccuracyRadiusChanged()
        } else {
            target?.setAccuracyRadius(0.0f)
        }
    }
}
