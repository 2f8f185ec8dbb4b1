/*
 * Converts a size in either direction between two parallel tables: toDp looks the sp value up
 * against fromSpValues and reads the result from toDpValues, and toSp swaps the two roles.
 * Equality, hash and string form compare array contents rather than array identity, so two
 * converters built from equal tables compare equal.
 */
package app.fontscale

import app.math.interpolate

/**
 * Converts font sizes by interpolating between two lookup tables of equal, nonzero length.
 */
public class FontScaleConverter(private val fromSpValues: FloatArray, private val toDpValues: FloatArray) : FontScaleMapping {

    /**
     * Rejecting tables that are unequal in length or empty here means the interpolate calls never
     * receive mismatched or empty arrays.
     */
    init { if(fromSpValues.size != toDpValues.size || fromSpValues.isEmpty()) {
          throw IllegalArgumentException("Array lengths must match and be nonzero") } }

    override fun toDp(sp: Float): Float { 
        return interpolate(sp, fromSpValues, toDpValues)
    }

    override fun toSp(dp: Float): Float { 
        return interpolate(dp, toDpValues, fromSpValues)
    }

    override fun equals(other: Any?): Boolean { 
        if(this === other) {
          return true }
        if(other == null) {
          return false }
        if(other !is FontScaleConverter) {
          return false }
        return fromSpValues
          .contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int { 
        return 31 * fromSpValues
          .contentHashCode() + toDpValues.contentHashCode()
    }

    override fun toString(): String { 
        return "FontScaleConverter{" + "fromSpValues=" + fromSpValues
          .contentToString() + ", toDpValues=" + toDpValues.contentToString() + '}'
    }
}
