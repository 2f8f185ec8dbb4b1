/*
 * Gives a mutable list iterator over a PersistentVectorBuilder that reads positions below the trie
 * size through a TrieIterator and the remaining positions from the builder's tail array. Every
 * mutation goes through the builder, then copies the builder's size and modCount and calls reset()
 * so the trie iterator matches the new structure. A modCount that differs from the builder's means
 * the builder was changed outside this iterator, and the next call throws. lastIndex holds the
 * position last returned by next() or previous(), and it is -1 after add() or remove().
 */
package app.collections.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class PersistentListBuilderIterator(
  val builder: PersistentVectorBuilder,
  index: Int
) :
  BaseListIterator<Any?>(index, builder.size), MutableListIterator<Any?> {

  private var trieIterator: TrieIterator? = null
  private var modCount: Int = builder.modCount
  private var lastIndex = -1

  init {
    reset()
  }

  private fun checkForComodification() {
    if (modCount != builder.modCount) {
      throw ConcurrentModificationException()
    }
  }

  override fun add(element: Any?) {
    checkForComodification()
    builder.add(index, element)
    index++
    size = builder.size
    modCount = builder.modCount
    lastIndex = -1
    reset()
  }

  private fun reset() {
    val builderTrie = builder.root
    if (builderTrie == null) {
      trieIterator = null
      return
    }

    // Counts the elements held in the trie: full 32-element leaves only, with the tail excluded.
    // For example, size 70 gives 69 and ~31 = 64, so positions 64..69 are in the tail.
    val rootSize = (builder.size - 1) and 0x1f.inv()
    // normalize the index to be in range of the dataSize (dataSize = size without the tail)
    // we don't want to iterate over the tail in the trie iterator
    val trieIndex = index.coerceAtMost(rootSize)
    // Each trie level uses 5 index bits, so a rootShift of 5 gives a height of 2 (root plus
    // leaves).
    val trieHeight = builder.rootShift / 5 + 1

    trieIterator.let { iter ->
      if (iter == null) {
        trieIterator = TrieIterator(builderTrie, trieIndex, rootSize, trieHeight)
      } else {
        iter.index = trieIndex
        iter.size = rootSize
        iter.height = trieHeight
        // The existing path array is reused unless the trie has grown taller than it.
        if (iter.path.size < trieHeight) {
          iter.path = arrayOfNulls(trieHeight)
        }
        iter.path[0] = builderTrie
        // At the trie's end the path is filled for the last trie element (trieIndex - 1), so
        // previous() can read that leaf directly.
        val end = trieIndex == rootSize
        iter.leafDone = end // if we reach end of trie we are at leaf already
        iter.fillPath(trieIndex - if (end) 1 else 0, 1)
      }
    }
  }

  override fun next(): Any? {
    checkForComodification()
    if (!hasNext()) {
      throw NoSuchElementException()
    }
    lastIndex = index
    if (trieIterator == null) {
      // With no trie, every element is in the tail and index is the tail position.
      val iterIndex = index++
      return builder.tail[iterIndex]
    }
    return if (trieIterator!!.hasNext()) {
      index++
      trieIterator!!.next()
    } else { // hasNext in trie is false -> we are now iterating over the tail
      val iterIndex = index++
      val tail = builder.tail
      // Tail positions are offset by the trie size, so with trie size 64, index 66 reads tail[2].
      val tailIndex = iterIndex - trieIterator!!.size
      tail[tailIndex]
    }
  }

  override fun previous(): Any? {
    checkForComodification()
    if (!hasPrevious()) {
      throw NoSuchElementException()
    }
    lastIndex = index - 1
    if (trieIterator == null) {
      val iterIndex = --index
      return builder.tail[iterIndex]
    }
    // size of the trie == start index of the tail
    val trieSize = trieIterator!!.size
    // When index exceeds trieSize, the element before the cursor is in the tail. When index equals
    // trieSize, it is the trie's last element.
    return if (index > trieSize) {
      val iterIndex = --index
      val tail = builder.tail
      val tailIndex = iterIndex - trieSize
      tail[tailIndex]
    } else {
      --index
      trieIterator!!.previous()
    }
  }

  override fun remove() {
    checkForComodification()
    if (lastIndex == -1) {
      throw IllegalStateException()
    }
    builder.removeAt(lastIndex)
    // After next(), the removed element was before the cursor, so the cursor moves back one. After
    // previous(), lastIndex equals index and the cursor stays.
    if (lastIndex < index) {
      index = lastIndex
    }
    size = builder.size
    modCount = builder.modCount
    lastIndex = -1
    reset()
  }

  override fun set(element: Any?) {
    checkForComodification()
    if (lastIndex == -1) {
      throw IllegalStateException()
    }
    builder[lastIndex] = element
    // The size is unchanged, and lastIndex is kept, so set() may be called again without another
    // next() or previous().
    modCount = builder.modCount
    reset()
  }
}
