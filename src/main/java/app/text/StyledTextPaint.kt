/*
 * Extends TextPaint with cached copies of the last applied shadow, decoration, draw style, blend
 * mode, solid color and brush, and each setter compares the incoming value with its cache so
 * platform setters run only on a change. A wrapper held in androidPaint is created on first need
 * by getAndroidPaint and reused by the blend, brush and stroke paths. A solid color and a shader
 * brush replace each other: setSolidColor clears the brush, size and shader caches, and a shader
 * brush clears solidColor.
 */
package app.text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint

class StyledTextPaint(flags: Int) : TextPaint(flags) {

    @JvmField
    var androidPaint: o3.g_2? = null

    @JvmField
    var shadow: o3.v0_2? = null
    @JvmField
    var textDecoration: d5.l_2? = null
    @JvmField
    var drawStyle: q3.f_2? = null

    @JvmField
    var blendMode: Int = 0
    @JvmField
    var solidColor: o3.t_2? = null
    @JvmField
    var shaderState: s2.i0_2? = null
    @JvmField
    var brush: o3.p_2? = null
    @JvmField
    var shaderSize: n3.e_2? = null

    /**
     * Creates the wrapper once and keeps it in androidPaint, so later calls return the same
     * instance.
     */
    fun getAndroidPaint(): o3.o0 {
        var paint = androidPaint
        if (paint == null) {
            paint = o3.g_2(this)
            androidPaint = paint
        }
        return paint
    }

    fun setBlendMode(c: Int) {
        if (c != blendMode) {
            (getAndroidPaint() as o3.g_2).d(c)
            blendMode = c
        }
    }

    fun applyBrush(brush: o3.p_2?, size: Long, alpha: Float) {
        if (brush == null) {
            shaderState = null
            this.brush = null
            shaderSize = null
            setShader(null)
        } else if (brush is o3.y0_2) {
            val colorLong = ej.a_2.y(brush.a, alpha)
            setSolidColor(colorLong)
        } else if (brush is o3.u0_2) {
            // With no cached size the check is false, so the first shader brush is built as long
            // as the size is specified.
            val sameSize = shaderSize?.let { n3.e_2.a(it.a, size) } ?: false
            val needsUpdate = this.brush != brush || !sameSize
            // The shader is only rebuilt for a specified size.
            if (needsUpdate && size != 9205357640488583168L) {
                this.brush = brush
                shaderSize = n3.e_2(size)
                shaderState = s2.i_2.r(app.text.ValueThunk(brush, size, 0))
            }
            (getAndroidPaint() as o3.g_2).h(shaderState?.getValue() as Shader?)
            solidColor = null
            app.text.CentralDirectoryEntry.b(this, alpha)
        } else {
            throw rd0.p_2(0)
        }
    }

    fun setSolidColor(color: Long) {
        val currentSolid = solidColor
        // 16L is the unspecified color, which leaves the paint unchanged.
        if ((currentSolid == null || !o3.t_2.c(currentSolid.a, color)) && color != 16L) {
            solidColor = o3.t_2(color)
            setColor(o3.c0_2.D(color))
            shaderState = null
            brush = null
            shaderSize = null
            setShader(null)
        }
    }

    fun setDrawStyle(style: q3.f_2?) {
        if (style == null || this.drawStyle == style) return
        this.drawStyle = style
        if (style == q3.h_2.a) {
            setStyle(Paint.Style.FILL)
        } else if (style is q3.i_2) {
            val paintImpl = getAndroidPaint() as o3.g_2
            paintImpl.l(1)
            paintImpl.k(style.a)
            paintImpl.a.setStrokeMiter(style.b)
            paintImpl.j(style.d)
            paintImpl.i(style.c)
            paintImpl.a.setPathEffect(null)
        } else {
            throw rd0.p_2(0)
        }
    }

    fun setShadow(shadow: o3.v0_2?) {
        if (shadow == null || this.shadow == shadow) return
        this.shadow = shadow
        if (shadow == o3.v0_2.d) {
            clearShadowLayer()
        } else {
            val radius = shadow.c
            // The offset packs x in the high and y in the low 32 bits.
            setShadowLayer(
                if (radius == 0.0f) Float.MIN_VALUE else radius,
                Float.intBitsToFloat((shadow.b shr 32).toInt()),
                Float.intBitsToFloat((shadow.b and 4294967295L).toInt()),
                o3.c0_2.D(shadow.a)
            )
        }
    }

    fun setTextDecoration(decoration: d5.l_2?) {
        if (decoration == null || textDecoration == decoration) return
        textDecoration = decoration
        // Bit 1 is underline, bit 2 is strike-through.
        val mask = decoration.a
        // Example: mask 3 turns on both; for mask 2, 2 or 1 gives 3, which differs, so only
        // strike-through is on.
        setUnderlineText((mask or 1) == mask)
        setStrikeThruText((mask or 2) == mask)
    }
}
