package app.collection

import java.util.RandomAccess

/**
 * Only indices below size are live. Removal nulls the freed slots so removed items are not
 * retained.
 */
internal class MutableVector<T>(@PublishedApi internal var content: Array<T?>): RandomAccess {

    var size: Int = 0

    private var list: MutableVectorList<T>? = null

    /**
     * Adds [element] to the vector at [index]. Shifts the element currently at that position
     * (if any) and any subsequent elements to the right (adds one to their indices).
     */
    fun insert(index: Int, element: T) {
        // index must be within 0..size. Equal to size means append.
        ensureCapacity(containerSize = size + 1)
        if (index != size)
            // Shifts the tail right by one. This is skipped when appending.
            System.arraycopy(content, index, content, index + 1, size - index)
        content[index] = element
        size += 1
    }

    fun add(element: T) {
        insert(size , element)
    }

    /**
     * Leaves the vector untouched when elements is empty.
     */
    fun insertAll(index: Int, elements: List<T>) {
        if (elements.isEmpty()) return
        ensureCapacity(containerSize = size + elements.size)
        if (index != this.size)
            System.arraycopy(content, index, content, index + elements.size, size - index)
        for (i in elements.indices) {
            content[index + i] = elements[i]
        }
        size += elements.size
    }

    /**
     * Adds the contents of [elements] to the vector at [index]. Shifts the element currently at
     * that position (if any) and any subsequent elements to the right (increases their indices).
     */
    inline fun insertVector(index: Int, elements: MutableVector<T>) {
        val count = elements.size
        if (count == 0) return
        ensureCapacity(containerSize = size + count)
        if (index != size)
            System.arraycopy(content, index, content, index + count, size - index)
        // Copies only the first count slots of the other vector's backing array.
        System.arraycopy(elements.content, 0, content, index, count)
        size += count
    }

    /**
     * Adds all of the elements in the specified collection into this vector at position [index]
     * Shifts the element currently at that position (if any) and any subsequent elements to the
     * right (increases their indices). The new elements will appear in the vector in the order
     * that they are returned by the specified collection's iterator.
     */
    inline fun insertCollection(index: Int, elements: Collection<T>): Boolean {
        if (elements.isEmpty()) return false
        val count = elements.size
        ensureCapacity(containerSize = size + count)
        if (index != size)
            System.arraycopy(content, index, content, index + count, size - index)
        // Elements are written in iterator order starting at index.
        elements.forEachIndexed { i, item ->
            content[index + i] = item
        }
        size += count
        return true
    }

    /**
     * The elements of this vector held in a [List].
     */
    val asList: List<T>
        get() {
            // Created on first access and then reused.
            return list ?: MutableVectorList(this).also { list = it }
        }

    fun clear() {
        for (i in 0 until size) {
            content[i] = null
        }
        size = 0
    }

    fun contains(element: T): Boolean {
        for (i in 0 until size) {
            // Matching uses equals, and the first match wins. indexOf and remove share this rule.
            if (content[i] == element) return true
        }
        return false
    }

    fun indexOf(element: T): Int {
        for (i in 0 until size) {
            if (element == content[i]) return i
        }
        return -1
    }


    fun remove(element: T): Boolean {
        val index = indexOf(element)
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    /**
     * Returns the removed element. index must be below size.
     */
    fun removeAt(index: Int) = content[index].also {
        if (index != size - 1) {
            System.arraycopy(content, index + 1, content, index, size - (index + 1))
        }
        size -= 1
        // Nulls the vacated last slot.
        content[size] = null
    }

    /**
     * Removes the elements from [start] up to, but not including, [end] from this vector.
     *
     * @param start the index at which to start removing items to remove
     * @param end the index after the last item to remove
     */
    fun removeRange(start: Int, end: Int) {
        // An empty or reversed range removes nothing. For example, size 5 with start 1 and end 3
        // leaves 3 elements.
        if (end > start) {
            // When end reaches size there is no tail to shift.
            if (end < size) {
                System.arraycopy(content, end, content, start, size - end)
            }
            val newSize = size - (end - start)
            for (i in newSize until size) {
                content[i] = null
            }
            size = newSize
        }
    }

    @PublishedApi
    internal fun ensureCapacity(containerSize: Int) {
        if (containerSize > content.size) {
            // Doubles the capacity, or jumps straight to containerSize if that is larger. For
            // example, 16 grows to 32 for 17 elements, and 16 grows to 40 for 40.
            content = content.copyOf((content.size * 2).coerceAtLeast(containerSize))
        }
    }
}
