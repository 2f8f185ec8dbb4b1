/*
 * Animates the indicator between points. On every frame it moves target and reports the
 * interpolated point to the listener, with no enabled check.
 */
package indicatoranimation

import com.mapbox.geojson.Point
import locationindicator.IndicatorPositionChangedListener

internal class IndicatorPositionAnimator(
    val positionListener: IndicatorPositionChangedListener
) : MapAnimator<Point>(Evaluators.pointEvaluator) {
    override fun applyValue(fraction: Float, value: Point) {
        target?.setPosition(value)
        positionListener.onPositionChanged(value)
    }
}
