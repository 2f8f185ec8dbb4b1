/*
 * Holds mutable settings for drawing segments, with value-based equals, hashCode and toString.
 */
package segments

class SegmentsConfiguration {
    var unitDistance: Float = 0.0f
    var unitBarWidth: Float = 0.0f
    var rectCount: Int = 0
    var labelTexts: List<*>? = null
    var labelMarginsAndAnchor: List<*>? = null

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (!(other is SegmentsConfiguration)) {
                return false
            }
            val segmentsConfiguration = other
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // keeps equals consistent with Float.hashCode.
            if (java.lang.Float.compare(unitDistance, segmentsConfiguration.unitDistance) != 0) {
                return false
            }
            if (java.lang.Float.compare(unitBarWidth, segmentsConfiguration.unitBarWidth) != 0) {
                return false
            }
            if (rectCount != segmentsConfiguration.rectCount) {
                return false
            }
            // The lists compare by content with null-safe ==, so two null label lists are equal.
            if (labelTexts == segmentsConfiguration.labelTexts) {
                if (labelMarginsAndAnchor != segmentsConfiguration.labelMarginsAndAnchor) {
                    return false
                }
                return true
            } else {
                return false
            }

        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        // A null list hashes to 0. For example, rectCount 2 with every other field at its default
        // gives ((0*31+0)*31+2)*31*31 = 1922. Every field is a var, so changing one after storing
        // the object in a hash-based collection makes it impossible to find there.
        val result: Int =
            (((unitDistance.hashCode() * 31 + unitBarWidth.hashCode()) * 31 + rectCount) * 31 + labelTexts.hashCode()) * 31 + labelMarginsAndAnchor.hashCode()
        return result
    }

    override fun toString(): String {
        val sb : StringBuilder = StringBuilder()
        sb.append("SegmentsConfiguration(")
        sb.append("unitDistance=" + unitDistance + ", ")
        sb.append("unitBarWidth=" + unitBarWidth + ", ")
        sb.append("rectCount=" + rectCount + ", ")
        sb.append("labelTexts=" + labelTexts + ", ")
        sb.append("labelMarginsAndAnchor=")
        sb.append(labelMarginsAndAnchor)
        sb.append(")")
        return sb.toString()
    }
}
