/*
 * Adapts a three-argument link callback to two arguments by fixing the final flag from kind: 0
 * passes false and any other value passes true.
 */
package message.adapter

import android.text.SpannableString

class LinkSpanClickHandler(
    val onLinkAction: Function3<SpannableString, Pair<String, LinkSpanSource?>, Boolean, Unit>,
    val kind: Int,
) : Function2<SpannableString, Pair<String, LinkSpanSource?>, Unit> {

    override fun invoke(spannable: SpannableString, link: Pair<String, LinkSpanSource?>) {
        when (kind) {
            0 -> onLinkAction.invoke(spannable, link, false)
            else -> onLinkAction.invoke(spannable, link, true)
        }
    }
}
