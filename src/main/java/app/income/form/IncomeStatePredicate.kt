/*
 * Accepts a state only when it is an EmploymentForm, ignoring the item list and the position.
 */
package app.income.form

import app.forms.EmploymentForm
import functions.TriFunction

class IncomeStatePredicate : TriFunction<Any?, List<Any?>, Int, Boolean> {
    override fun invoke(state: Any?, items: List<Any?>, pos: Int): Boolean {
        return state is EmploymentForm
    }
}
