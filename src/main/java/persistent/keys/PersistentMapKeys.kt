/*
 * Read-only key set view over a persistent hash map. Size and membership queries go straight to
 * the map, while iteration walks the tree starting from root. EMPTY pairs an empty map with
 * EmptyNode to give one shared empty view.
 */
package persistent.keys

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import app.metrics.EmptyNode
import persistent.iterators.PersistentHashMapKeysIterator
import immutable.collections.c_2

internal class PersistentMapKeys<E>(
    val root: Any?,
    val sentinel: Any?,
    val map: PersistentHashMap<E, *>,
) : AbstractSet<E>(), c_2<E> {

    override val size: Int
        get() = map.size

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<E> = PersistentHashMapKeysIterator(root, map)

    companion object {
        internal val EMPTY =
            PersistentMapKeys<Nothing>(EmptyNode, EmptyNode, PersistentHashMap.emptyOf<Nothing, Nothing>())
    }
}
