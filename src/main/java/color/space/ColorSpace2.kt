package color.space

import util.HashUtils

/**
 * Describes the conventions used to encode a color into numerical values.
 */
abstract class ColorSpace2(
    /** Unique name for this color space. */
    val name: String,
    /** The model of this color space. */
    val model: Long,
    /** ID for this color space, between -1 and 63. */
    val id: Int,
) {
    init {
        // Construction throws IllegalArgumentException on an empty name or an id outside -1..63.
        require(name.isNotEmpty()) {
            "The name of a color space cannot be null and must contain at least 1 character"
        }

        require(id in -1..63) {"The id must be between -1 and 63"}
    }

    /**
     * Indicates whether this color space represents the sRGB color space.
     *
     * @return True if this color space is the sRGB color space, false otherwise.
     */
    open val isSrgb: Boolean
        get() = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The runtime classes must match exactly, so a subclass never equals its parent even with
        // the same name, id and model.
        if (javaClass != other?.javaClass) return false

        other as ColorSpace2

        // model is compared through ColorUtils.modelEquals, not with ==.
        return (id == other.id)
                && (name == other.name)
                && ColorUtils.modelEquals(model, other.model)
    }

    override fun hashCode(): Int {
        // name, model and id all take part, the same fields equals checks, so equal spaces hash
        // equally.
        return HashUtils.combineHash(name.hashCode() * 31, model, 31) + id
    }

    /**
     * final, so every subclass prints the same "name (id=..., model=...)" form.
     */
    final override fun toString(): String {
        return "$name (id=$id, model=${ColorUtils.getModel(model)})"
    }

    /**
     * Returns the minimum valid value for the specified component of this color space.
     *
     * @param component The index of the component
     */
    abstract fun getMinValue(component: Int): Float

    /**
     * Returns the maximum valid value for the specified component of this color space.
     *
     * @param component The index of the component
     */
    abstract fun getMaxValue(component: Int): Float

    /**
     * Converts the given values and alpha into [destination] and returns the packed color.
     */
    abstract fun convertTo(r: Float, g: Float, b: Float, a: Float, destination: ColorSpace2): Long

    /**
     * Converts r, g, b to XYZ and returns the first two values packed as floats in the high
     * and low 32 bits of the returned long.
     */
    abstract fun toXyz(r: Float, g: Float, b: Float): Long

    /**
     * Returns the third value of the conversion done by [toXyz].
     */
    abstract fun toLinear(r: Float, g: Float, b: Float): Float

}
