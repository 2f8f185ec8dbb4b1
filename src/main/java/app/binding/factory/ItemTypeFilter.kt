package app.binding.factory

import app.forms.Data as ResourceIdData
import functions.TriFunction
import kotlin.jvm.internal.Lambda

/**
 * Matches only ResourceIdData items; the list and index arguments are ignored.
 */
public class ItemTypeFilter(arity: Int) : Lambda<Boolean>(arity), TriFunction<Any?, List<*>, Int, Boolean> {
    override fun invoke(obj: Any?, list: List<*>, i: Int): Boolean = obj is ResourceIdData

}
