/*
 * A predicate that is true only when the item is a DisplayItem; the list and position are ignored.
 */
package application.completion

import functions.TriFunction
import listitems.DisplayItem

internal class RecentlyViewedFilter : TriFunction<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(
        item: Any?,
        items: List<Any?>,
        position: Int
    ): Boolean = item is DisplayItem
}
