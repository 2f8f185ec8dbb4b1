package app.collections.persistent

import java.util.NoSuchElementException

internal class TrieIterator(
  root: Array<Any?>,
  index: Int,
  size: Int,
  var height: Int
) : BaseListIterator<Any?>(index, size) {

  var path: Array<Any?> = arrayOfNulls(height)
  // starting at the end of the trie means we are on the leaf already
  var leafDone: Boolean = index == size

  init {
    path[0] = root
    fillPath(index - if (leafDone) 1 else 0, 1)
  }

  /**
   * index and 0x1f is the slot within the current 32-element leaf.
   */
  fun currentValue(): Any? = (path[height - 1] as Array<Any?>)[index and 0x1f]

  fun fillPath(index: Int, offset: Int) {
    var shift = 5 * (height - offset)
    for (i in offset until height) {
      val parent = path[i - 1] as Array<Any?>
      path[i] = parent[index.rangeIndex(shift)]
      shift -= 5
    }
  }

  fun alignPath(min: Int) {
    var shift = 0

    // Called with 0 after next() and with 31 after previous(). Only the path levels from where the
    // index stops matching min are refilled.
    while (index.rangeIndex(shift) == min) {
      shift += 5
    }
    if (shift > 0) {
      fillPath(index, height - 1 - shift / 5 + 1)
    }
  }

  override fun next(): Any? {
    if (!hasNext()) {
      throw NoSuchElementException()
    }
    val curr = currentValue()
    index++
    // trie is exhausted if we hit the end
    if (index == size) {
      leafDone = true
    } else {
      alignPath(0)
    }
    return curr
  }

  override fun previous(): Any? {
    if (!hasPrevious()) {
      throw NoSuchElementException()
    }
    index--
    // We assume iterator was already on leaf from being at the end
    if (leafDone) {
      leafDone = false
      return currentValue()
    } else {
      alignPath(31)
      return currentValue()
    }
  }
}
