// Stand-in for Mapbox bindgen (com.mapbox.bindgen), not served here: a result that holds a value or an error.
package com.mapbox.bindgen

class Expected<E, V> private constructor(val error: E?, val value: V?) {
    val isError: Boolean get() = error != null
    val isValue: Boolean get() = error == null

    companion object {
        @JvmStatic
        fun <E, V> value(value: V): Expected<E, V> = Expected(null, value)

        @JvmStatic
        fun <E, V> error(error: E): Expected<E, V> = Expected(error, null)
    }
}

class None private constructor() {
    companion object {
        @JvmStatic
        fun getInstance(): None = INSTANCE
        private val INSTANCE = None()
    }
}

/** A loosely typed value handed to the style (here kept as the Kotlin value itself). */
class Value(val contents: Any?) {
    override fun toString(): String = contents.toString()

    companion object {
        @JvmStatic
        fun valueOf(value: String): Value = Value(value)

        @JvmStatic
        fun valueOf(value: Double): Value = Value(value)

        @JvmStatic
        fun valueOf(value: Long): Value = Value(value)

        @JvmStatic
        fun valueOf(value: Boolean): Value = Value(value)

        @JvmStatic
        fun nullValue(): Value = Value(null)
    }
}
