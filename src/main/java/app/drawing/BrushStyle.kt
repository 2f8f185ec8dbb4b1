/*
 * Adapts a BrushValue and alpha to BrushSpec, returning the value itself as the brush and
 * PairSelector's default size.
 */
package app.drawing

import brush.BrushHandle
import brush.BrushValue
import brush.PairSelector

data class BrushStyle(val value: BrushValue, override val alpha: Float) : BrushSpec {

    override val defaultSize: Long
        get() = PairSelector.DEFAULT_SIZE

    override val brush: BrushHandle
        get() = value
}
