/*
 * Wraps a scatter map whose values are either a single value or a MutableObjectList of values.
 * removeLastValue reads and shrinks only the entry under the null key, while flattenValues gathers
 * every entry into one ObjectList, expanding lists.
 */
package app.collection

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import androidx.collection.ObjectList
import androidx.collection.emptyObjectList
import java.util.NoSuchElementException

@JvmInline
internal value class MultiValueMap<K, V : Any>(val map: MutableScatterMap<K?, Any?>) {

    /**
     * Takes the last element of a list entry. With a list of two, the one element left then
     * replaces the list as a bare value. A lone value is removed outright, and a missing entry
     * gives null.
     */
    fun removeLastValue(): V? {
        val lastValue = map[null] ?: return null
        return if (lastValue is MutableObjectList<*>) {
            lastValue as MutableObjectList<V>
            if (lastValue.isEmpty()) {
                throw NoSuchElementException("List is empty.")
            }
            val lastIndex = lastValue.size - 1
            val removed = lastValue[lastIndex]
            lastValue.removeAt(lastIndex)
            if (lastValue.isEmpty()) {
                map.remove(null)
            }
            if (lastValue.size == 1) {
                map[null] = lastValue.first()
            }
            removed
        } else {
            map.remove(null)
            lastValue as V
        }
    }

    fun flattenValues(): ObjectList<V> {
        // An empty map returns the shared empty list rather than allocating.
        if (map.isEmpty()) {
            return emptyObjectList()
        }

        val result = MutableObjectList<V>()

        map.forEachValue { element ->
            if (element is MutableObjectList<*>) {
                result.addAll(element as MutableObjectList<V>)
            } else {
                result.add(element as V)
            }
        }
        return result
    }
}
