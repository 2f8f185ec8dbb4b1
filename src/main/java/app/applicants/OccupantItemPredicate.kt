/*
 * Selects list items by type: it returns true only for FamilyMemberFormViewModel instances,
 * ignoring the list and index, and returns false for null.
 */
package app.applicants

import app.forms.FamilyMemberFormViewModel
import functions.TriFunction
import kotlin.jvm.internal.Lambda

class OccupantItemPredicate(arity: Int) : Lambda<Boolean>(arity), TriFunction<Any?, List<Any>, Int, Boolean> {
    override fun invoke(item: Any?, itemList: List<Any>, index: Int): Boolean {
        return item is FamilyMemberFormViewModel
    }
}
