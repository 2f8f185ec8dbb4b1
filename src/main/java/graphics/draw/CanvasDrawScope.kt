/*
 * Implements DrawScope by forwarding each draw call to drawParams.canvas together with one of two
 * cached paints. Packed Long geometry is unpacked into left, top, right and bottom edges, where
 * right and bottom are the origin plus the size. getPaint picks and lazily creates the fill or
 * stroke paint by style, then applyPaint (path or brush driven) or configureFillPaint (color
 * driven) updates only attributes that differ from the paint's current state. Since both paints
 * are shared by every call, methods reset attributes such as shader, color filter and blend mode
 * that an earlier draw may have left.
 */
package graphics.draw

import app.core2.TypedHolder
import app.ui.units.ZipHelper
import graphics.AndroidPaint
import graphics.Brush
import graphics.ChatMutex
import graphics.ImageBitmap
import graphics.LoadType
import graphics.PaintFactory
import graphics.PairSelector
import graphics.Path
import graphics.RentReportingClickListener

// Offsets, sizes and corner radii pack two floats into a Long: x in the high 32 bits, y in the low 32 bits.
public class CanvasDrawScope : DrawScope {
    /**
     * Created on the first fill-style request with paint style 0 and reused for every later fill
     * draw.
     */
    private var fillPaint: AndroidPaint? = null
    /**
     * Created with paint style 1 by either getPaint or drawLine and shared by both, so stroke
     * settings one writes stay in place for the other until changed.
     */
    private var strokePaint: AndroidPaint? = null

    /**
     * Every draw method renders into drawParams.canvas and density and fontScale read
     * drawParams.density, so whatever these fields hold is what drawing uses until they are
     * reassigned.
     */
    private val drawParams: DrawParams = DrawParams().apply {
        density = ApplicationOptionStatusIcons
        layoutDirection = ZipHelper.Ltr
        canvas = EmptyCanvas
        size = 0
    }

    /**
     * Built once, so getDrawContext returns the same instance on every call.
     */
    private val drawContext: TypedHolder = TypedHolder(this)

    public override val density: Float
        get() = drawParams.density.getDensity()

    public override val fontScale: Float
        get() = drawParams.density.getFontScale()

    public override val layoutDirection: ZipHelper
        get() = drawParams.layoutDirection

    public override fun getDrawContext(): TypedHolder {
        return drawContext
    }

    public override fun drawArcPath(path: ChatMutex, topLeft: Long, size: Long, style: DelegateFactory) {
        // Example: topLeft packing x 10 and y 20 with size 30 by 40 gives the rectangle left 10,
        // top 20, right 40, bottom 60.
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
        // Start and sweep angles are fixed here, not taken from the arguments; the paint comes
        // from applyPaint at full alpha with filtering on.
        this.drawParams.canvas.drawArc(
            left,
            top,
            Float.fromBits((size shr 32).toInt()) + left,
            Float.fromBits((size and 0xffffffffL).toInt()) + top,
            90f,
            260f,
            applyPaint(path, style, 1.0f, null, 3, 1)
        )
    }

    public override fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, blendMode: Int) {
        val path = drawParams.canvas
        // Lines always use the stroke paint, whatever style earlier draws used, creating it on
        // first need.
        val paint: AndroidPaint = strokePaint ?: PaintFactory.createPaint().also {
            it.setStyle(1)
            strokePaint = it
        }

        val nativePaint = paint.internalPaint
        // Color is compared after converting the native ARGB int and set only on a mismatch; the
        // same compare-then-set pattern follows for each attribute.
        if (!PairSelector.isSameColor(PaintFactory.colorFromArgb(nativePaint.color), color)) {
            paint.setColor(color)
        }
        if (paint.currentShader != null) {
            paint.setShader(null)
        }
        if (paint.currentColorFilter != null) {
            paint.setColorFilter(null)
        }
        if (paint.currentBlendMode != blendMode) {
            paint.setBlendMode(blendMode)
        }
        if (nativePaint.strokeWidth != strokeWidth) {
            paint.setStrokeWidth(strokeWidth)
        }
        // Miter 4 and join 0 are forced on every line, overwriting values a stroke style wrote
        // through getPaint.
        if (nativePaint.strokeMiter != 4f) {
            nativePaint.strokeMiter = 4f
        }
        if (paint.getStrokeCap() != cap) {
            paint.setStrokeCap(cap)
        }
        if (paint.getStrokeJoin() != 0) {
            paint.setStrokeJoin(0)
        }
        if (null != null) {
            nativePaint.pathEffect = null
        }
        if (!nativePaint.isFilterBitmap) {
            paint.setFilterQuality(1)
        }

        path.drawLine(start, end, paint)
    }

    public override fun drawRect(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        colorFilter: RentReportingClickListener?,
        blendMode: Int
    ) {
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
        // Rectangles are always filled, since the style passed to configureFillPaint is fixed to
        // FetchFeedsJob.
        drawParams.canvas.drawRect(
            left,
            top,
            Float.fromBits((size shr 32).toInt()) + left,
            Float.fromBits((size and 0xffffffffL).toInt()) + top,
            configureFillPaint(
                color = color,
                style = FetchFeedsJob,
                alpha = alpha,
                colorFilter = colorFilter,
                blendMode = blendMode
            )
        )
    }

    public override fun drawRoundRect(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DelegateFactory) {
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
        // Only the fill color is configured here; alpha is fixed at 1 and any color filter is
        // cleared.
        drawParams.canvas.drawRoundRect(
            left,
            top,
            Float.fromBits((size shr 32).toInt()) + left,
            Float.fromBits((size and 0xffffffffL).toInt()) + top,
            Float.fromBits((cornerRadius shr 32).toInt()),
            Float.fromBits((cornerRadius and 0xffffffffL).toInt()),
            configureFillPaint(
                color = color,
                style = style,
                alpha = 1.0f,
                colorFilter = null,
                blendMode = 3
            )
        )
    }

    public override fun drawRoundRectPath(
        path: ChatMutex,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        alpha: Float,
        style: DelegateFactory
    ) {
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
        // Same geometry as drawRoundRect, but the paint comes from the path through applyPaint
        // with the caller's alpha.
        drawParams.canvas.drawRoundRect(
            left,
            top,
            Float.fromBits((size shr 32).toInt()) + left,
            Float.fromBits((size and 0xffffffffL).toInt()) + top,
            Float.fromBits((cornerRadius shr 32).toInt()),
            Float.fromBits((cornerRadius and 0xffffffffL).toInt()),
            applyPaint(path, style, alpha, null, 3, 1)
        )
    }

    public override fun drawOvalPath(path: ChatMutex, topLeft: Long, size: Long, alpha: Float, style: DelegateFactory) {
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
        // A 0 to 360 sweep draws the full oval inscribed in the bounds.
        drawParams.canvas.drawArc(
            left,
            top,
            Float.fromBits((size shr 32).toInt()) + left,
            Float.fromBits((size and 0xffffffffL).toInt()) + top,
            0f,
            360f,
            this.applyPaint(path, style, alpha, null, 3, 1)
        )
    }

    public override fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        style: AcceptConnectionRequestViewModel
    ) {
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
        // style is the stroke variant here, so getPaint syncs width, cap, miter and join from it
        // before the color is set.
        drawParams.canvas.drawArc(
            left,
            top,
            Float.fromBits((size shr 32).toInt()) + left,
            Float.fromBits((size and 0xffffffffL).toInt()) + top,
            startAngle,
            sweepAngle,
            configureFillPaint(
                color = color,
                style = style,
                alpha = 1.0f,
                colorFilter = null,
                blendMode = 3
            )
        )
    }

    public override fun drawPathOffset(
        path: Path,
        offset: Long,
        size: Long,
        targetSize: Long,
        alpha: Float,
        colorFilter: RentReportingClickListener?,
        filtered: Int
    ) {
        // No path is passed, so applyPaint's null branch clears any shader, resets the color to
        // PairSelector.DEFAULT and applies alpha.
        drawParams.canvas.drawPathOffset(
            path,
            offset,
            size,
            targetSize,
            applyPaint(null, FetchFeedsJob, alpha, colorFilter, 3, filtered)
        )
    }

    public fun drawPath(path: Path, brush: Brush) {
        // The brush goes in as applyPaint's path argument, so it, not a color, sets up the fill
        // paint at full alpha.
        drawParams.canvas.drawPath(
            path,
            applyPaint(brush, FetchFeedsJob, 1.0f, null, 3, 1)
        )
    }

    public override fun drawImage(image: ImageBitmap, path: ChatMutex?, alpha: Float, style: DelegateFactory, blendMode: Int) {
        // The caller's blendMode goes to applyPaint; a null path falls back to the default color
        // at the given alpha.
        drawParams.canvas.drawImage(
            image,
            applyPaint(path, style, alpha, null, blendMode, 1)
        )
    }

    public override fun drawCircle(color: Long, radius: Float, center: Long, style: DelegateFactory, blendMode: Int) {
        // radius and the packed center go to the canvas unchanged; only the paint is configured
        // here.
        this.drawParams.canvas.drawCircle(
            radius,
            center,
            configureFillPaint(
                color = color,
                style = style,
                alpha = 1.0f,
                colorFilter = null,
                blendMode = blendMode
            )
        )
    }

    public override fun drawImage(image: ImageBitmap, color: Long, style: DelegateFactory, colorFilter: RentReportingClickListener?) {
        drawParams.canvas.drawImage(
            image,
            configureFillPaint(
                color = color,
                style = style,
                alpha = 1.0f,
                colorFilter = colorFilter,
                blendMode = 3
            )
        )
    }

    /**
     * Prepares the cached paint for path or brush drawing: a non-null path configures it via
     * applyTo with the alpha and getSize(), otherwise the paint is reset to the default color with
     * the given alpha; color filter, blend mode and filtering are then synced in both cases.
     */
    public fun applyPaint(
        path: ChatMutex?,
        style: DelegateFactory,
        alpha: Float,
        colorFilter: RentReportingClickListener?,
        blendMode: Int,
        filtered: Int
    ): LoadType {
        val paint: LoadType = getPaint(style)
        if (path != null) {
            path.applyTo(alpha, getSize(), paint)
        } else {
            val androidPaint = paint as AndroidPaint
            val nativePaint = androidPaint.internalPaint
            if (androidPaint.currentShader != null) {
                androidPaint.setShader(null)
            }
            if (!PairSelector.isSameColor(PaintFactory.colorFromArgb(nativePaint.color), PairSelector.DEFAULT)) {
                androidPaint.setColor(PairSelector.DEFAULT)
            }
            // The stored alpha is an int from 0 to 255, so a requested 0.5 reads back as 128 / 255
            // ≈ 0.502, does not match, and setAlpha runs again on each such call.
            if (nativePaint.alpha / 255.0f != alpha) {
                androidPaint.setAlpha(alpha)
            }
        }
        val androidPaint2 = paint as AndroidPaint
        if (androidPaint2.currentColorFilter != colorFilter) {
            androidPaint2.setColorFilter(colorFilter)
        }
        if (androidPaint2.currentBlendMode != blendMode) {
            androidPaint2.setBlendMode(blendMode)
        }
        // filtered is compared as 1 or 0 against isFilterBitmap: filtered 1 with filtering off
        // calls setFilterQuality(1).
        if ((if (androidPaint2.internalPaint.isFilterBitmap) 1 else 0) != filtered) {
            androidPaint2.setFilterQuality(filtered)
        }
        return paint
    }

    /**
     * Prepares the cached paint for a solid color draw: it scales the color's own alpha by alpha,
     * clears any shader, syncs color filter and blend mode, and turns filtering on.
     */
    public fun configureFillPaint(
        color: Long,
        style: DelegateFactory,
        alpha: Float,
        colorFilter: RentReportingClickListener?,
        blendMode: Int
    ): LoadType {
        val paint = getPaint(style)
        // newAlpha is the full color to set: a color with alpha 0.8 drawn at alpha 0.5 becomes the
        // same color with alpha 0.4, and alpha 1 keeps the color unchanged.
        val newAlpha = if (alpha == 1.0f) color else PairSelector.copyWithAlpha(color, PairSelector.alphaOf(color) * alpha)
        val androidPaint = paint as AndroidPaint
        val nativePaint = androidPaint.internalPaint
        if (!PairSelector.isSameColor(PaintFactory.colorFromArgb(nativePaint.color), newAlpha)) {
            androidPaint.setColor(newAlpha)
        }
        if (androidPaint.currentShader != null) {
            androidPaint.setShader(null)
        }
        if (androidPaint.currentColorFilter != colorFilter) {
            androidPaint.setColorFilter(colorFilter)
        }
        if (androidPaint.currentBlendMode != blendMode) {
            androidPaint.setBlendMode(blendMode)
        }
        if (nativePaint.isFilterBitmap != true) {
            androidPaint.setFilterQuality(1)
        }
        return paint
    }

    /**
     * Returns the shared fill or stroke paint for a style; the fill branch leaves the paint as it
     * is, while the stroke branch copies width, cap, miter and join from the style onto the paint
     * when they differ.
     */
    public fun getPaint(style: DelegateFactory): LoadType {
        return when (style) {
            FetchFeedsJob -> {
                (this.fillPaint ?: PaintFactory.createPaint().also {
                    it.setStyle(0)
                    this.fillPaint = it
                })
            }
            is AcceptConnectionRequestViewModel -> {
                val newPaint = (this.strokePaint ?: PaintFactory.createPaint().also {
                    it.setStyle(1)
                    this.strokePaint = it
                })
                val nativePaint = newPaint.internalPaint
                val strokeWidth = nativePaint.strokeWidth
                val configStrokeWidth = style.width
                if (strokeWidth != configStrokeWidth) {
                    newPaint.setStrokeWidth(configStrokeWidth)
                }
                if (newPaint.getStrokeCap() != style.cap) {
                    newPaint.setStrokeCap(style.cap)
                }
                if (nativePaint.strokeMiter != style.miter) {
                    nativePaint.strokeMiter = style.miter
                }
                if (newPaint.getStrokeJoin() != style.join) {
                    newPaint.setStrokeJoin(style.join)
                }
                if (null != null) {
                    nativePaint.pathEffect = null
                }
                newPaint
            }
        }
    }

}
