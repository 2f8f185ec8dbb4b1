package app.hashing

/**
 * The steps of a generated hashCode over several fields: the hash so far plus the next field's
 * hash, times the multiplier (31 for each field still to come).
 */
object HashUtils {
    @JvmStatic
    fun mixBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun hashBoolean(hash: Int, multiplier: Int, value: Boolean): Int = mixBoolean(hash, multiplier, value)

    @JvmStatic
    fun hashInt(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
