/*
 * Animates the indicator bearing. Each value goes to target and the listener only while enabled2
 * is true; the inherited enabled flag is not consulted.
 */
package indicatoranimation

import locationindicator.IndicatorBearingChangedListener

internal class IndicatorBearingAnimator(
    val bearingListener: IndicatorBearingChangedListener
) : MapAnimator<Double>(Evaluators.doubleEvaluator) {
    var enabled2 = true

    override fun applyValue(fraction: Float, value: Double) {
        if (enabled2) {
            target?.setBearing(value)
            bearingListener.onBearingChanged()
        }
    }
}
