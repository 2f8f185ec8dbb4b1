package extensions

/**
 * A one-entry map of this key to value (analytics parameters); empty when value is null.
 */
fun String.createMap(value: String?): Map<String, String> =
    if (value == null) emptyMap() else mapOf(this to value)
