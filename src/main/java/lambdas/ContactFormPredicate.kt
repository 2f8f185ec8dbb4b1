/*
 * Matches any adapter item that is an EmergencyContactForm, ignoring list and position.
 */
package lambdas

import app.forms.EmergencyContactForm

class ContactFormPredicate : (Any, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        return item is EmergencyContactForm
    }
}
