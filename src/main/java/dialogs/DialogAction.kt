package dialogs

import com.mobile.whitelabel.models.pb.SydeTixComment
import com.mobile.whitelabel.presentation.main.more.pb.view.ViewSydeTixFragment

/**
 * The confirm button of a dialog; [kind] selects what it does with [target] and [payload].
 * Kind 14: the board screen's "delete comment?" dialog was confirmed, so the comment is deleted
 * (the result comes back through deleteMessageResult, which stops the progress).
 */
class DialogAction(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            14 -> {
                val fragment = target as ViewSydeTixFragment
                val comment = payload as SydeTixComment
                fragment.startProgress()
                fragment.requireViewModel().deleteMessage(comment.id)
            }
        }
    }
}
