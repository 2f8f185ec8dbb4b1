/*
 * Holds an immutable list of at most 32 elements in one array, and every change copies into a new
 * array and returns a new instance. Single additions that would reach 33 elements hand a full
 * 32-element array to PersistentVectorTail, together with a fresh 32-slot array whose slot 0 holds
 * the overflowing element. Bulk additions beyond 32 go through a PersistentVectorBuilder instead.
 * The shared EMPTY is returned when a removal or filter leaves nothing.
 */
package app.collections.persistent

import immutable.collections.ImmutableList

/**
 * Non-trie persistent list kept in a single array; it turns into a [PersistentVectorTail]
 * once it grows past 32 elements.
 */
internal class PersistentVectorList internal constructor(
  internal val elements: Array<Any?>
) : AbstractPersistentList() {

  override val size: Int get() = elements.size

  override fun get(index: Int): Any? {
    checkElementIndex(index, size)
    return elements[index]
  }

  override fun indexOf(element: Any?): Int = elements.indexOf(element)

  override fun lastIndexOf(element: Any?): Int = elements.lastIndexOf(element)

  override fun listIterator(index: Int): ListIterator<Any?> {
    checkPositionIndex(index, size)
    return PersistentVectorIterator(elements, index, size)
  }

  override fun builder(): PersistentVectorBuilder {
    return PersistentVectorBuilder(this, null, elements, 0)
  }

  override fun add(index: Int, element: Any?): ImmutableList<Any?> {
    checkPositionIndex(index, size)

    // Inserting at the end is the same as appending, so it reuses add(element).
    if (index == size) {
      return add(element)
    }

    if (size < 32) {
      val newElements = arrayOfNulls<Any?>(size + 1)
      elements.copyInto(newElements, 0, 0, index)
      elements.copyInto(newElements, index + 1, index, size)
      newElements[index] = element
      return PersistentVectorList(newElements)
    } else {
      val newElements = elements.copyOf()
      elements.copyInto(newElements, index + 1, index, size - 1)
      newElements[index] = element
      val last = elements[31]
      val newRoot = arrayOfNulls<Any?>(32)
      newRoot[0] = last
      return PersistentVectorTail(newElements, newRoot, size + 1, 0)
    }
  }

  override fun addAll(collection: Collection<Any?>): ImmutableList<Any?> {
    // If the combined size fits in 32, the elements are copied directly. Otherwise a builder
    // spreads them into a trie.
    if (size + collection.size <= 32) {
      val newElements = elements.copyOf(elements.size + collection.size)
      var i = elements.size
      collection.forEach { element ->
        newElements[i++] = element
      }
      return PersistentVectorList(newElements)
    }

    val builder: PersistentVectorBuilder = builder()
    builder.addAll(collection)
    return builder.build()
  }

  override fun removeAt(index: Int): ImmutableList<Any?> {
    checkElementIndex(index, size)

    if (size == 1) {
      return EMPTY
    }

    // The truncated copy keeps [0, size-1), then copyInto shifts [index+1, size) down. For
    // example, [a,b,c,d] with index 1 becomes [a,c,d].
    val newElements = elements.copyOf(size - 1)
    elements.copyInto(newElements, index, index + 1, size)
    return PersistentVectorList(newElements)
  }

  override fun set(index: Int, element: Any?): ImmutableList<Any?> {
    checkElementIndex(index, size)

    val newElements = elements.copyOf()
    newElements[index] = element

    return PersistentVectorList(newElements)
  }

  override fun add(element: Any?): ImmutableList<Any?> {
    if (size < 32) {
      val newElements = elements.copyOf(elements.size + 1)
      newElements[elements.size] = element
      return PersistentVectorList(newElements)
    } else {
      val newRoot = arrayOfNulls<Any?>(32)
      newRoot[0] = element
      return PersistentVectorTail(elements, newRoot, size + 1, 0)
    }
  }

  /**
   * Returns the list without the elements for which [f] returns true.
   */
  override fun filter(f: (Any?) -> Boolean): ImmutableList<Any?> {
    // currentIndex is the write position in copy, and the array is copied only at the first
    // element that f removes. For example, [a,b,c,d] with b removed copies at i=1 and then writes
    // c and d to slots 1 and 2, giving [a,c,d]. When nothing is removed, currentIndex stays at
    // elements.size and this is returned.
    var currentIndex = elements.size
    var copy = elements
    var copied = false
    for (i in elements.indices) {
      val item = elements[i]
      if (f(item)) {
        // Only copy when needed
        if (!copied) {
          copy = elements.copyOf()
          copied = true
          currentIndex = i
        }
      } else if (copied) {
        copy[currentIndex++] = item
      }
    }

    return when {
      // No changes made
      currentIndex == elements.size -> this
      // All elements were removed
      currentIndex == 0 -> EMPTY
      // Build new list
      else -> PersistentVectorList(copy.copyOfRange(0, currentIndex))
    }
  }

  companion object {

    val EMPTY: PersistentVectorList = PersistentVectorList(arrayOf())
  }
}
