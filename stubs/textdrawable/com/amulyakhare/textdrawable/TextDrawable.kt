// Stands in for the TextDrawable library (com.amulyakhare.textdrawable, not served): a shape
// filled with a colour with a text drawn centred on it. Only what the app uses: a builder whose
// fields are set directly (text, colour, font, shape, text colour, bold) and the drawable made
// from it.
package com.amulyakhare.textdrawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape

class TextDrawable(private val builder: Builder) : ShapeDrawable(builder.d ?: RectShape()) {

    class Builder {
        @JvmField var a: String = ""           // text
        @JvmField var b: Int = 0xFF9E9E9E.toInt() // fill colour
        @JvmField var c: Typeface? = null      // font
        @JvmField var d: Shape? = null         // shape
        @JvmField var e: Int = 0xFFFFFFFF.toInt() // text colour
        @JvmField var f: Int = -1              // font size (px); -1 = from the bounds
        @JvmField var g: Boolean = false       // bold
        @JvmField var width: Int = 120
        @JvmField var height: Int = 120
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = builder.e
        isFakeBoldText = builder.g
        style = Paint.Style.FILL
        typeface = builder.c ?: Typeface.DEFAULT
        textAlign = Paint.Align.CENTER
    }

    init {
        paint.color = builder.b
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        val count = canvas.save()
        canvas.translate(r.left.toFloat(), r.top.toFloat())
        val width = if (r.width() > 0) r.width() else builder.width
        val height = if (r.height() > 0) r.height() else builder.height
        textPaint.textSize = if (builder.f < 0) minOf(width, height) / 2f else builder.f.toFloat()
        canvas.drawText(
            builder.a,
            width / 2f,
            height / 2f - (textPaint.descent() + textPaint.ascent()) / 2,
            textPaint
        )
        canvas.restoreToCount(count)
    }

    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        textPaint.colorFilter = cf
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = builder.width

    override fun getIntrinsicHeight(): Int = builder.height

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
