/*
 * Converts between Float and packed Sp text units through a FontScaleMapping: toSp maps the value
 * and then packs it, while toPx checks the unit, unpacks it and unmaps it.
 */
package app.ui.units

import app.fontscale.FontScaleMapping
import textunits.packTextUnit

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleMapping
) : Density {
    // 4294967296L is the raw unit type of Sp
    override fun Float.toSp(): Long = packTextUnit(4294967296L, converter.map(this))
    override fun Long.toPx(): Float {
        // Any non-Sp input throws IllegalStateException.
        if (!unitTypesEqual(rawUnitType(this), 4294967296L)) {
            error("Only Sp can convert to Px")
        }
        return converter.unmap(unitValue(this))
    }
}
