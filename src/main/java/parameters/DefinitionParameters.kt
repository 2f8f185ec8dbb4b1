package parameters

import kotlin.reflect.KClass

open class DefinitionParameters(val _values : List<Any> = ArrayList()) {

    var index = 0

    /**
     * Retrieve a parameter that is an instance of [clazz]
     *  - will try first the value at the current index
     *  - then the first matching value in the list
     */
    fun find(clazz: KClass<*>): Any? {
        // An empty list returns here, before _values[index] could throw.
        if (_values.isEmpty()) {
            return null
        }
        // check index value
        val firstParam = _values[index].takeIf {
            clazz.isInstance(it)
        }
        // The index moves only after a match and stops at lastIndex, so it stays a valid position.
        // With two values, one match leaves it at 1, where it stays.
        if (firstParam != null && index < _values.lastIndex) {
            index++
        }
        // else check if value lies in list
        return firstParam ?: _values.firstOrNull { clazz.isInstance(it) }
    }


    final override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is DefinitionParameters -> (_values == other._values && null == null)
            else -> false
        }
    }

    /**
     * Equality and hash depend only on _values, so the cursor in index never affects them.
     */
    final override fun hashCode(): Int {
        return _values.hashCode() * 31
    }

    final override fun toString(): String {
        return "DefinitionParameters${_values.toList()}"
    }
}
