/*
 * Text span that switches the paint between filled and stroked glyphs according to a DrawStyle,
 * and is applied whenever the text is drawn. For a Stroke style, it also copies the width and
 * miter onto the paint and maps the integer join and cap codes to paint values.
 */
package ui.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import graphics.draw.DrawStyle
import graphics.draw.Fill
import graphics.draw.Stroke

class PaintStyleSpan(val style: DrawStyle): CharacterStyle(), UpdateAppearance{
    override fun updateDrawState(tp: TextPaint?) {
        if (tp == null) return
        when (val s = style) {
            // Fill sets only the style, so width, join and cap keep whatever values the paint
            // already had.
            Fill -> {
                tp.style = Paint.Style.FILL
            }

            is Stroke -> {
                tp.style = Paint.Style.STROKE
                tp.strokeWidth = s.width
                tp.strokeMiter = s.miter
                // Codes 0, 1 and 2 map to MITER, ROUND and BEVEL; any other code, e.g. 5, falls
                // back to MITER.
                tp.strokeJoin = when (s.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                // Codes 0, 1 and 2 map to BUTT, ROUND and SQUARE; any other code falls back to
                // BUTT.
                tp.strokeCap = when (s.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Clears any path effect already on the paint so that the stroke uses only the
                // settings above.
                tp.pathEffect = null
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
