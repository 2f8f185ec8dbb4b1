/*
 * Accepts any list item that is a QuestionForm; the list and the position are not checked.
 */
package application.questions

import app.forms.QuestionForm
import functions.TriFunction

class QuestionItemMatcher : TriFunction<Any?, List<Any?>, Int, Boolean> {

    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean {
        return item is QuestionForm
    }
}
