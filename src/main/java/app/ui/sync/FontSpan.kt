package app.ui.sync

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Applied in both draw and measure passes, so text is measured in the same font it is drawn with.
 */
class FontSpan(val value: Any?, val kind: Int) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) = apply(paint)
    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    // kind 0 applies the typeface with the paint's current style, 1 replaces the typeface,
    // any other kind sets the font feature settings
    private fun apply(paint: TextPaint) {
        when (kind) {
            0 -> {
                val base = paint.typeface
                // A paint with no typeface falls back to the normal style.
                val baseStyle = base?.style ?: Typeface.NORMAL

                paint.typeface = Typeface.create(value as Typeface?, baseStyle)
            }
            1 -> paint.typeface = value as Typeface
            else -> paint.fontFeatureSettings = value as String
        }
    }
}
