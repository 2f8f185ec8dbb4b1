package app.services.startup

/**
 * String building that Kotlin string templates compile to. The three-argument form takes the value
 * first and puts it between prefix and suffix: format(3, "Item(id=", ")") gives "Item(id=3)". The
 * other forms join their parts in order.
 */
object StringFormatter {
    @JvmStatic
    fun format(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun format(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic
    fun concat(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    @JvmStatic
    fun concatenate(vararg parts: Any?): String = parts.joinToString("")

    /**
     * prefix, first value, first label, second value, second label: the start of a data class's
     * toString, for the caller to go on appending to.
     */
    @JvmStatic
    fun startBuilder(prefix: String, first: Any?, second: Any?, firstLabel: String, secondLabel: String): StringBuilder =
        StringBuilder(prefix).append(first).append(firstLabel).append(second).append(secondLabel)
}
