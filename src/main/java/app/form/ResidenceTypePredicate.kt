/*
 * Accepts any item that is a ResidenceForm; the list and the index are ignored.
 */
package app.form

import app.forms.ResidenceForm
import functions.TriFunction
import kotlin.jvm.internal.Lambda

class ResidenceTypePredicate(arity: Int) : Lambda<Boolean>(arity), TriFunction<Any?, List<Any>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any>, index: Int): Boolean =
        item is ResidenceForm
}
