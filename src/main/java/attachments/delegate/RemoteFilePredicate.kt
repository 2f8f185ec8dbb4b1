/*
 * Matches a list item by its runtime class alone; the list and the position are ignored.
 */
package attachments.delegate

import functions.TriFunction
import kotlin.reflect.KClass

internal class RemoteFilePredicate<T : Any>(private val clazz: KClass<out T>) : TriFunction<Any, List<Any>, Int, Boolean> {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return clazz.isInstance(item)
    }
}
