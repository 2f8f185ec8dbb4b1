/*
 * Stores elements by string key in a LinkedHashMap whose iteration order depends on the
 * constructor mode.
 */
package app.cache2

import elements.Element

class ElementCache(mode: Int) {
    val entries: LinkedHashMap<String, Element>

    init {
        // the default mode keeps the entries in access order
        when (mode) {
            // Modes 1 and 2 both give insertion order, so only other modes reorder on access.
            1 -> this.entries = LinkedHashMap()
            2 -> this.entries = LinkedHashMap()
            else -> this.entries = LinkedHashMap(0, 0.75f, true)
        }
    }

    fun put(key: String, element: Element): Element? {
        return (entries.put(key, element))
    }

}
