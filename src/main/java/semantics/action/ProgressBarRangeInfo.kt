package semantics.action

/**
 * The range information for progress indicator.
 *
 * This object is immutable.
 *
 * @property current the current value (on the range provided by [range])
 * @property range the range this progress indicator can have
 */
class ProgressBarRangeInfo(
    val current: Float,
    val range: ke0.f_2,

) {
    init {
        // Float NaN == NaN is false, so a NaN current would make equals fail even against itself.
        require(!current.isNaN()) {
            "current must not be NaN"
        }
    }

    companion object {
        /**
         * A [ProgressBarRangeInfo] at 0 with a range built from 0.
         */
        val Zero = ProgressBarRangeInfo(0f, ke0.f_2(0.0F))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ProgressBarRangeInfo) {
            return (this.current == other.current) &&
                    (this.range == other.range)
        }
        return false
    }

    override fun hashCode(): Int {
        var result = current.hashCode()
        result = 31 * result + range.hashCode()
        // steps, always 0
        result = 31 * result
        return result
    }

    override fun toString(): String {
        // steps is always printed as 0, matching the constant term in hashCode.
        return "ProgressBarRangeInfo(current=$current, range=$range, steps=" +
                "0)"
    }
}
