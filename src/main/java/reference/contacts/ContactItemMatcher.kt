/*
 * Accepts any list item that is a ReferenceContactForm; the list and the position are not checked.
 */
package reference.contacts

import app.forms.ReferenceContactForm
import functions.TriFunction

class ContactItemMatcher : TriFunction<Any?, List<Any?>, Int, Boolean> {

    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean =
            item is ReferenceContactForm
}
