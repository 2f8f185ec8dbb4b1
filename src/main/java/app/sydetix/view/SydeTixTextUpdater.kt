/*
 * Runs one action on a string for the SydeTix fragment: case 0 moves the description text past the
 * first part's tenth line into the second part, and any other case opens the string in a browser.
 */
package app.sydetix.view

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import com.mobile.whitelabel.presentation.main.more.pb.view.ViewSydeTixFragment
import app.events.openUrlInBrowser

class SydeTixTextUpdater(
    private val fragment: ViewSydeTixFragment,
    private val text: String,
    private val caseId: Int
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (caseId) {
            0 -> {
                val view = fragment
                val text =text
                // Everything after the tenth line of the first part goes to the second part
                try {
                    // getLineStart(10) is the character offset where the eleventh laid-out line
                    // begins; the second part gets the string from that offset to its end.
                    val firstPart = view.requireBinding().descriptionFirstPart.layout.getLineStart(10)
                    view.requireBinding().descriptionSecondPart.text = view.formatHtml(text.substring(firstPart, text.length))
                    view.requireBinding().descriptionSecondPart.movementMethod = LinkMovementMethod.getInstance()
                    view.requireBinding().descriptionSecondPart.highlightColor = Color.TRANSPARENT
                } catch (e: Exception) {
                    // If that fails, for example with no layout yet or an offset past the string's
                    // end, the read-all control and the gradient are hidden.
                    view.requireBinding().readAll.visibility = View.GONE
                    view.requireBinding().gradient.visibility = View.GONE
                }
                Unit
            }

            else -> openUrlInBrowser(fragment.requireContext(), text,fragment.dialog)
        }
    }
}
