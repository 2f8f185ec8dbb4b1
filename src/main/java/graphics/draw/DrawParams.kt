/*
 * Mutable holder for the density, layout direction, canvas and packed size a draw scope reads,
 * compared and hashed by all four values.
 */
package graphics.draw

import app.ui.units.Density
import app.ui.units.ZipHelper
import geometry.SizeUtils
import graphics.Canvas2

@PublishedApi
internal class DrawParams {
    /**
     * The three lateinit fields throw if read before assignment, which includes reads made by
     * equals, hashCode and toString.
     */
    public lateinit var density: Density
    public lateinit var layoutDirection: ZipHelper
    public lateinit var canvas: Canvas2
    public var size: Long = 0

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawParams) return false

        if (!(density == other.density)) return false
        if (!(layoutDirection == other.layoutDirection)) return false
        if (!(canvas == other.canvas)) return false
        // Size is compared through SizeUtils.areEqual and printed through SizeUtils.format rather
        // than as a raw Long.
        if (!SizeUtils.areEqual(size, other.size)) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + layoutDirection.hashCode()
        result = 31 * result + canvas.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    public override fun toString(): String {
        return "DrawParams(density=$density, layoutDirection=$layoutDirection, canvas=$canvas," +
                " size=${SizeUtils.format(size)})"
    }
}
