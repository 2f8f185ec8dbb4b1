/*
 * A match predicate that accepts an item only when it is a ResourceIdData. The list and position
 * arguments are ignored.
 */
package app.binding.factory

import app.forms.Data as ResourceIdData
import functions.TriFunction
import kotlin.jvm.internal.Lambda

public class ItemTypeFilter(arity: Int) : Lambda<Boolean>(arity), TriFunction<Any?, List<*>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean = item is ResourceIdData

}
